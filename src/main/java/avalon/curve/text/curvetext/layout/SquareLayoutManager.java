/*
 * Lays out a RecyclerView's children in one row or column and sizes each to an equal share of the
 * content area along that axis. Each of the three layout-params factories passes its result
 * through adjustLayoutParams, so a view gets its share however its params are created.
 */
package avalon.curve.text.curvetext.layout;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class SquareLayoutManager extends LinearLayoutManager {
    public SquareLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * Height inside the padding; e.g. 800 tall with 20 top and 20 bottom padding gives 760.
     */
    private int getContentHeight() {
        return (getHeight() - getPaddingBottom()) - getPaddingTop();
    }

    private RecyclerView.LayoutParams adjustLayoutParams(RecyclerView.LayoutParams layoutParams) {
        // Across, the width is set; down, the height is set; any other orientation leaves the
        // params untouched. For example, 1000 / 3 rounds to 333.
        if (getOrientation() == HORIZONTAL) {
            layoutParams.width = (int) Math.round((double) getContentWidth() / getItemCount());
        } else if (getOrientation() == VERTICAL) {
            layoutParams.height = (int) Math.round((double) getContentHeight() / getItemCount());
        }
        return layoutParams;
    }

    private int getContentWidth() {
        return (getWidth() - getPaddingRight()) - getPaddingLeft();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return adjustLayoutParams(super.generateDefaultLayoutParams());
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context context, AttributeSet attributeSet) {
        return adjustLayoutParams(super.generateLayoutParams(context, attributeSet));
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams layoutParams) {
        return adjustLayoutParams(super.generateLayoutParams(layoutParams));
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams layoutParams) {
        return super.checkLayoutParams(layoutParams);
    }

    /**
     * Both scroll directions report false, so the list cannot be scrolled and the equal shares are
     * what keep every item on screen.
     */
    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
