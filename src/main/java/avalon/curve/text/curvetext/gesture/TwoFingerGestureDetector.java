package avalon.curve.text.curvetext.gesture;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public abstract class TwoFingerGestureDetector extends TouchGestureDetector {
    protected float currentDeltaX;
    protected float currentDeltaY;
    private final float edgeSlop;
    private float lastTrackedX;
    private float lastTrackedY;
    private float maxX;
    private float maxY;
    protected float previousDeltaX;
    protected float previousDeltaY;

    /**
     * Returns 0 when pointer index i is not present in the event.
     */
    protected static float getDeltaX(MotionEvent motionEvent, int i) {
        float x = motionEvent.getRawX() - motionEvent.getX();
        return i < motionEvent.getPointerCount() ? motionEvent.getX(i) + x : 0.0f;
    }

    protected static float getDeltaY(MotionEvent motionEvent, int i) {
        float y = motionEvent.getRawY() - motionEvent.getY();
        return i < motionEvent.getPointerCount() ? motionEvent.getY(i) + y : 0.0f;
    }

    public TwoFingerGestureDetector(Context context) {
        super(context);
        // edgeSlop is in pixels scaled for the device density, so it can be compared directly with
        // raw coordinates.
        this.edgeSlop = (float) ViewConfiguration.get(context).getScaledEdgeSlop();
    }

    @Override
    protected void recordEvent(MotionEvent motionEvent) {
        super.recordEvent(motionEvent);
        // Both events must carry at least two pointers, otherwise getX(1) and getY(1) fail.
        MotionEvent motionEvent2 = this.previousEvent;
        this.lastTrackedX = -1.0f;
        this.lastTrackedY = -1.0f;
        float x = motionEvent2.getX(0);
        float y = motionEvent2.getY(0);
        float y2 = motionEvent2.getY(1) - y;
        // Each delta is the vector from pointer 0 to pointer 1. For example, (100,200) and
        // (300,200) give (200,0).
        this.previousDeltaX = motionEvent2.getX(1) - x;
        this.previousDeltaY = y2;
        x = motionEvent.getX(0);
        y = motionEvent.getY(0);
        y2 = motionEvent.getY(1) - y;
        this.currentDeltaX = motionEvent.getX(1) - x;
        this.currentDeltaY = y2;
    }

    // True when either of the first two pointers lies within the edge slop of the screen border.
    protected boolean isWithinScreen(MotionEvent motionEvent) {
        boolean z = true;
        DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
        // The edge zone is re-read on each call, so rotation or resizing is picked up. For
        // example, a width of 1080 with a slop of 24 puts maxX at 1056.
        this.maxX = ((float) displayMetrics.widthPixels) - this.edgeSlop;
        this.maxY = ((float) displayMetrics.heightPixels) - this.edgeSlop;
        float f = this.edgeSlop;
        float f2 = this.maxX;
        float f3 = this.maxY;
        float rawX = motionEvent.getRawX();
        float rawY = motionEvent.getRawY();
        float x = getDeltaX(motionEvent, 1);
        float y = getDeltaY(motionEvent, 1);
        boolean z2 = rawX < f || rawY < f || rawX > f2 || rawY > f3;
        boolean z3 = x < f || y < f || x > f2 || y > f3;
        if (!z2 || !z3) {
            if (z2 || z3) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }
}
