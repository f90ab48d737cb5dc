/*
 * Detects a two-finger rotation and reports its begin, steps and end to a listener. The base class
 * routes each event to onIdleAction until a begin callback returns true, then to onActiveAction. A
 * second finger going down fixes the reference event; the reference advances only when the
 * listener accepts a step. Lifting a finger or a cancel ends the gesture and releases the stored
 * events.
 */
package avalon.curve.text.curvetext.gesture;

import android.content.Context;
import android.view.MotionEvent;

public class RotateGestureDetector extends TwoFingerGestureDetector {
    private final RotateGestureListener listener;
    /**
     * True while either of the first two pointers lies within the edge slop; no begin is sent
     * until neither does.
     */
    private boolean nearEdge;

    public RotateGestureDetector(Context context, RotateGestureListener rotateGestureListener) {
        super(context);
        this.listener = rotateGestureListener;
    }

    @Override
    protected void reset() {
        super.reset();
        this.nearEdge = false;
    }

    @Override
    protected void onActiveAction(int action, MotionEvent motionEvent) {
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                recordEvent(motionEvent);
                // A sharp pressure drop skips the move, e.g. 0.3 after 0.6 gives 0.5, below 0.67.
                // If onRotate returns false the reference is kept, so the next angle spans both
                // moves.
                if (this.currentPressure / this.previousPressure > 0.67f && this.listener.onRotate(this)) {
                    this.previousEvent.recycle();
                    this.previousEvent = MotionEvent.obtain(motionEvent);
                    return;
                }
                return;
            case MotionEvent.ACTION_CANCEL:
                // inProgress is set only while nearEdge is false, so this end callback fires
                // for every active gesture.
                if (!this.nearEdge) {
                    this.listener.onRotateEnd(this);
                }
                reset();
                return;
            case MotionEvent.ACTION_POINTER_UP:
                recordEvent(motionEvent);
                if (!this.nearEdge) {
                    this.listener.onRotateEnd(this);
                }
                reset();
                return;
            default:
                return;
        }
    }

    public float getRotation() {
        // Angle of the pointer-0-to-pointer-1 vector before minus after, in degrees; a turn from
        // delta (1,0) to (0,1) gives 0 - 90 = -90.
        return (float) (((Math.atan2(this.previousDeltaY, this.previousDeltaX) - Math.atan2(this.currentDeltaY, this.currentDeltaX)) * 180.0d) / Math.PI);
    }

    @Override
    protected void onIdleAction(int action, MotionEvent motionEvent) {
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                if (this.nearEdge) {
                    this.nearEdge = isNearEdge(motionEvent);
                    if (!this.nearEdge) {
                        this.inProgress = this.listener.onRotateBegin(this);
                        return;
                    }
                    return;
                }
                return;
            case MotionEvent.ACTION_POINTER_DOWN:
                // This event is both reference and latest, so the first deltas match and
                // getRotation starts at zero.
                reset();
                this.previousEvent = MotionEvent.obtain(motionEvent);
                this.timeDelta = 0;
                recordEvent(motionEvent);
                this.nearEdge = isNearEdge(motionEvent);
                if (!this.nearEdge) {
                    this.inProgress = this.listener.onRotateBegin(this);
                    return;
                }
                return;
            case MotionEvent.ACTION_POINTER_UP:
                return;
            default:
                return;
        }
    }
}
