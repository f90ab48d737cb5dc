/*
 * Stand-in for the support library's LinearLayoutManager, which no registry serves as a jar: lays
 * the RecyclerView's rows in one line, across or down (the default), and gives their layout params.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class LinearLayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    RecyclerView recyclerView;
    int orientation;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // reverseLayout is ignored here, unlike the support library, which lays the rows from the
        // end when it is true.
        this.orientation = orientation;
    }

    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public RecyclerView.LayoutParams generateLayoutParams(Context context, AttributeSet attrs) {
        return new RecyclerView.LayoutParams(context, attrs);
    }

    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams layoutParams) {
        return layoutParams == null ? generateDefaultLayoutParams() : new RecyclerView.LayoutParams(layoutParams);
    }

    public boolean checkLayoutParams(RecyclerView.LayoutParams layoutParams) {
        return layoutParams != null;
    }

    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        // Any int is stored here, while the support library throws IllegalArgumentException for
        // values other than HORIZONTAL and VERTICAL.
        this.orientation = orientation;
    }

    public int getWidth() {
        return recyclerView.getWidth();
    }

    public int getHeight() {
        return recyclerView.getHeight();
    }

    public int getPaddingLeft() {
        return recyclerView.getPaddingLeft();
    }

    public int getPaddingTop() {
        return recyclerView.getPaddingTop();
    }

    public int getPaddingRight() {
        return recyclerView.getPaddingRight();
    }

    public int getPaddingBottom() {
        return recyclerView.getPaddingBottom();
    }

    public int getItemCount() {
        return recyclerView.getItemCount();
    }
}
