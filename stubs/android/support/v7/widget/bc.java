/*
 * Stand-in for the support library's linear layout manager (android.support.v7.widget.bc): lays
 * the RecyclerView's rows in one line, across (0) or down (1), and gives their layout params.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class bc {
    RecyclerView recyclerView;
    int orientation;

    public bc(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }

    /** Default layout params of a row. */
    public cq a() {
        return new cq(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Layout params of a row inflated from XML. */
    public cq a(Context context, AttributeSet attrs) {
        return new cq(context, attrs);
    }

    /** Layout params of a row from other params. */
    public cq a(ViewGroup.LayoutParams layoutParams) {
        return layoutParams == null ? a() : new cq(layoutParams);
    }

    /** Whether the params fit this manager. */
    public boolean a(cq layoutParams) {
        return layoutParams != null;
    }

    /** Scrolls across. */
    public boolean c() {
        return orientation == 0;
    }

    /** Scrolls down. */
    public boolean d() {
        return orientation == 1;
    }

    /** Orientation. */
    public int e() {
        return orientation;
    }

    /** Width of the RecyclerView. */
    public int q() {
        return recyclerView.getWidth();
    }

    /** Height of the RecyclerView. */
    public int r() {
        return recyclerView.getHeight();
    }

    /** Left padding. */
    public int s() {
        return recyclerView.getPaddingLeft();
    }

    /** Top padding. */
    public int t() {
        return recyclerView.getPaddingTop();
    }

    /** Right padding. */
    public int u() {
        return recyclerView.getPaddingRight();
    }

    /** Bottom padding. */
    public int v() {
        return recyclerView.getPaddingBottom();
    }

    /** Number of rows. */
    public int x() {
        return recyclerView.getItemCount();
    }
}
