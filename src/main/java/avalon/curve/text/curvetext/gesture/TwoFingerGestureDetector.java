/*
 * Adds two-pointer geometry to the base detector: the vector from the first to the second pointer
 * in the reference and latest events. It also tests whether either pointer lies within the system
 * edge slop of the display. Subclasses call recordEvent to refresh both vectors and isNearEdge to
 * hold back a gesture that starts at a screen border.
 */
package avalon.curve.text.curvetext.gesture;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public abstract class TwoFingerGestureDetector extends TouchGestureDetector {
    protected float currentDeltaX;
    protected float currentDeltaY;
    /**
     * Edge slop in pixels, scaled for the display, read once at construction.
     */
    private final float edgeSlop;
    private float lastTrackedX;
    private float lastTrackedY;
    private float maxX;
    private float maxY;
    protected float previousDeltaX;
    protected float previousDeltaY;

    /**
     * Returns 0 when pointerIndex is not present in the event.
     */
    protected static float getRawX(MotionEvent motionEvent, int pointerIndex) {
        // The event's raw-minus-local offset is added to the given pointer's local coordinate to
        // place it on the screen.
        float offset = motionEvent.getRawX() - motionEvent.getX();
        return pointerIndex < motionEvent.getPointerCount() ? motionEvent.getX(pointerIndex) + offset : 0.0f;
    }

    protected static float getRawY(MotionEvent motionEvent, int pointerIndex) {
        float offset = motionEvent.getRawY() - motionEvent.getY();
        return pointerIndex < motionEvent.getPointerCount() ? motionEvent.getY(pointerIndex) + offset : 0.0f;
    }

    public TwoFingerGestureDetector(Context context) {
        super(context);
        this.edgeSlop = ViewConfiguration.get(context).getScaledEdgeSlop();
    }

    @Override
    protected void recordEvent(MotionEvent motionEvent) {
        super.recordEvent(motionEvent);
        this.lastTrackedX = -1.0f;
        this.lastTrackedY = -1.0f;
        // Both events must hold at least two pointers, as index 1 is read from each; fingers at
        // (100,200) and (300,200) give delta (200,0).
        float x = this.previousEvent.getX(0);
        float y = this.previousEvent.getY(0);
        this.previousDeltaX = this.previousEvent.getX(1) - x;
        this.previousDeltaY = this.previousEvent.getY(1) - y;
        x = motionEvent.getX(0);
        y = motionEvent.getY(0);
        this.currentDeltaX = motionEvent.getX(1) - x;
        this.currentDeltaY = motionEvent.getY(1) - y;
    }

    // True when either of the first two pointers lies within the edge slop of the screen border.
    protected boolean isNearEdge(MotionEvent motionEvent) {
        boolean nearEdge = true;
        DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
        this.maxX = displayMetrics.widthPixels - this.edgeSlop;
        this.maxY = displayMetrics.heightPixels - this.edgeSlop;
        float rawX = motionEvent.getRawX();
        float rawY = motionEvent.getRawY();
        // With one pointer the helpers return 0, which is below a positive edge slop, so the
        // second pointer then counts as near the edge.
        float x = getRawX(motionEvent, 1);
        float y = getRawY(motionEvent, 1);
        boolean firstNearEdge = rawX < edgeSlop || rawY < edgeSlop || rawX > maxX || rawY > maxY;
        boolean secondNearEdge = x < edgeSlop || y < edgeSlop || x > maxX || y > maxY;
        if (!firstNearEdge || !secondNearEdge) {
            if (firstNearEdge || secondNearEdge) {
                nearEdge = true;
            } else {
                nearEdge = false;
            }
        }
        return nearEdge;
    }
}
