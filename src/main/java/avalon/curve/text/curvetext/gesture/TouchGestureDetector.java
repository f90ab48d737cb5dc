/*
 * Base for touch gesture detectors, holding copies of a reference event and the latest event with
 * their pressures and time gap. onTouchEvent passes each masked action to onIdleAction or
 * onActiveAction according to inProgress, which subclasses set when a gesture begins. reset
 * recycles both stored copies and clears inProgress.
 */
package avalon.curve.text.curvetext.gesture;

import android.content.Context;
import android.view.MotionEvent;

public abstract class TouchGestureDetector {
    protected final Context context;
    protected MotionEvent currentEvent;
    protected float currentPressure;
    protected boolean inProgress;
    protected MotionEvent previousEvent;
    protected float previousPressure;
    protected long timeDelta;

    public TouchGestureDetector(Context context) {
        this.context = context;
    }

    protected void reset() {
        if (this.previousEvent != null) {
            this.previousEvent.recycle();
            this.previousEvent = null;
        }
        if (this.currentEvent != null) {
            this.currentEvent.recycle();
            this.currentEvent = null;
        }
        this.inProgress = false;
    }

    protected abstract void onActiveAction(int action, MotionEvent motionEvent);

    public boolean onTouchEvent(MotionEvent motionEvent) {
        // The mask strips the pointer-index bits, so secondary-pointer down and up arrive as
        // ACTION_POINTER_DOWN and ACTION_POINTER_UP.
        int action = motionEvent.getAction() & MotionEvent.ACTION_MASK;
        if (this.inProgress) {
            onActiveAction(action, motionEvent);
        } else {
            onIdleAction(action, motionEvent);
        }
        // Every event is reported as consumed, whether or not a gesture is active.
        return true;
    }

    protected abstract void onIdleAction(int action, MotionEvent motionEvent);

    /**
     * previousEvent must already be set, since it is read here. The current pressure comes from
     * the event's action index, which is 0 for a move.
     */
    protected void recordEvent(MotionEvent motionEvent) {
        if (this.currentEvent != null) {
            this.currentEvent.recycle();
            this.currentEvent = null;
        }
        this.currentEvent = MotionEvent.obtain(motionEvent);
        this.timeDelta = motionEvent.getEventTime() - this.previousEvent.getEventTime();
        this.currentPressure = motionEvent.getPressure(motionEvent.getActionIndex());
        this.previousPressure = this.previousEvent.getPressure(this.previousEvent.getActionIndex());
    }
}
