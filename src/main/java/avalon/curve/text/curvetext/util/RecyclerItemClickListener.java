/*
 * Feeds each touch that lands over a row to a GestureDetector and calls the callback only when the
 * detector reports a single tap, so scrolls and long presses do not count.
 */
package avalon.curve.text.curvetext.util;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns a tap on a row of a RecyclerView into onItemClick(row, position).
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    private final GestureDetector gestureDetector;
    private final ItemClickCallback callback;

    public RecyclerItemClickListener(Context context, ItemClickCallback callback) {
        this.callback = callback;
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event) {
        View child = view.findChildViewUnder(event.getX(), event.getY());
        if (child != null && gestureDetector.onTouchEvent(event)) {
            callback.onItemClick(child, view.getChildPosition(child));
        }
        // Returning false never takes the touch from the RecyclerView, so the list still scrolls
        // and its rows still get their own touches.
        return false;
    }
}
