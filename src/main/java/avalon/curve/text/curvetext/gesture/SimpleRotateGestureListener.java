/*
 * Default listener: it begins every gesture, accepts no step so the detector keeps its reference
 * event, and ignores the end.
 */
package avalon.curve.text.curvetext.gesture;

public class SimpleRotateGestureListener implements RotateGestureListener {
    @Override
    public boolean onRotate(RotateGestureDetector rotateGestureDetector) {
        return false;
    }

    @Override
    public boolean onRotateBegin(RotateGestureDetector rotateGestureDetector) {
        return true;
    }

    @Override
    public void onRotateEnd(RotateGestureDetector rotateGestureDetector) {
    }
}
