/*
 * Callbacks from the rotation detector; the boolean returns decide whether a gesture begins and
 * whether a step is accepted.
 */
package avalon.curve.text.curvetext.gesture;

public interface RotateGestureListener {
    boolean onRotate(RotateGestureDetector rotateGestureDetector);

    boolean onRotateBegin(RotateGestureDetector rotateGestureDetector);

    void onRotateEnd(RotateGestureDetector rotateGestureDetector);
}
