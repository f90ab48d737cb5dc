package avalon.curve.text.curvetext.gesture;

import android.content.Context;
import android.view.MotionEvent;

/**
 * The events held here are obtained copies owned by this detector. reset() and recordEvent recycle
 * them.
 */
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

    protected abstract void onActiveAction(int i, MotionEvent motionEvent);

    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Masking with 255 strips the pointer-index bits, so secondary-pointer down and up arrive
        // as 5 and 6.
        int i = motionEvent.getAction() & 255;
        if (this.inProgress) {
            onActiveAction(i, motionEvent);
        } else {
            onIdleAction(i, motionEvent);
        }
        // Always returns true, so every event of the stream keeps coming here.
        return true;
    }

    protected abstract void onIdleAction(int i, MotionEvent motionEvent);

    /**
     * previousEvent must already be set, because it is dereferenced without a check.
     */
    protected void recordEvent(MotionEvent motionEvent) {
        MotionEvent motionEvent2 = this.previousEvent;
        if (this.currentEvent != null) {
            this.currentEvent.recycle();
            this.currentEvent = null;
        }
        // The incoming event is reused after dispatch, so a copy is kept.
        this.currentEvent = MotionEvent.obtain(motionEvent);
        this.timeDelta = motionEvent.getEventTime() - motionEvent2.getEventTime();
        this.currentPressure = motionEvent.getPressure(motionEvent.getActionIndex());
        this.previousPressure = motionEvent2.getPressure(motionEvent2.getActionIndex());
    }
}
