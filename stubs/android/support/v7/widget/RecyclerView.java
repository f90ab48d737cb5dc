/*
 * Stand-in for the support library's RecyclerView, which no registry serves as a jar: a
 * LinearLayout that makes one row per adapter position, with the layout params its layout manager
 * gives, scrolls along its axis by finger where the manager allows it, and shows taps to the
 * listeners added with addOnItemTouchListener.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {
    private Adapter adapter;
    private LinearLayoutManager layoutManager;
    private final List<OnItemTouchListener> touchListeners = new ArrayList<OnItemTouchListener>();
    private float lastX;
    private float lastY;
    private boolean dragging;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Rows are made again on each data change, whatever their size. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(LinearLayoutManager layout) {
        layoutManager = layout;
        layout.recyclerView = this;
        setOrientation(layout.getOrientation());
        fill();
    }

    public void setAdapter(Adapter newAdapter) {
        adapter = newAdapter;
        newAdapter.recyclerView = this;
        fill();
    }

    /** Adds a listener that sees each touch before the rows. */
    public void addOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.add(listener);
    }

    int getItemCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    void fill() {
        removeAllViews();
        // Every rebuild, including one from notifyDataSetChanged, jumps back to the start, whereas
        // the support library keeps the scroll position.
        scrollTo(0, 0);
        if (adapter == null || layoutManager == null) {
            return;
        }
        // Each position gets its own row, made and bound up front, unlike the support library,
        // which creates only the rows that fit on screen and reuses them.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // The view type is always 0 here; the support library passes the adapter's
            // getItemViewType for the position.
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, i);
            addView(holder.itemView);
        }
    }

    public View findChildViewUnder(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            float cx = x + getScrollX();
            float cy = y + getScrollY();
            if (cx >= child.getLeft() && cx < child.getRight() && cy >= child.getTop() && cy < child.getBottom()) {
                return child;
            }
        }
        return null;
    }

    public int getChildPosition(View child) {
        return indexOfChild(child);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The manager sizes rows from this view's size, known only now.
        if (layoutManager == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    child.setLayoutParams(layoutManager.generateLayoutParams(child.getLayoutParams()));
                }
            }
        });
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return layoutManager != null && p instanceof LayoutParams && layoutManager.checkLayoutParams((LayoutParams) p);
    }

    @Override
    protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
        return layoutManager == null ? super.generateDefaultLayoutParams() : layoutManager.generateDefaultLayoutParams();
    }

    @Override
    public LinearLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return layoutManager == null ? super.generateLayoutParams(attrs) : layoutManager.generateLayoutParams(getContext(), attrs);
    }

    @Override
    protected LinearLayout.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return layoutManager == null ? super.generateLayoutParams(p) : layoutManager.generateLayoutParams(p);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Each event is offered to the listeners in turn and one returning true swallows just that
        // event; in the support library a listener that intercepts then gets the rest of the
        // gesture through its onTouchEvent.
        for (OnItemTouchListener listener : touchListeners) {
            if (listener.onInterceptTouchEvent(this, event)) {
                return true;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return onTouchEvent(event) && dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (layoutManager == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = layoutManager.canScrollHorizontally() ? lastX - event.getX() : 0;
                float dy = layoutManager.canScrollVertically() ? lastY - event.getY() : 0;
                if (!dragging && Math.abs(dx) + Math.abs(dy) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    return true;
                }
                dragging = true;
                View last = getChildAt(getChildCount() - 1);
                int maxX = last == null ? 0 : Math.max(0, last.getRight() - getWidth());
                int maxY = last == null ? 0 : Math.max(0, last.getBottom() - getHeight());
                scrollTo(Math.max(0, Math.min(maxX, getScrollX() + (int) dx)),
                        Math.max(0, Math.min(maxY, getScrollY() + (int) dy)));
                lastX = event.getX();
                lastY = event.getY();
                return true;
            default:
                return dragging;
        }
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event);
    }

    public static abstract class Adapter {
        RecyclerView recyclerView;

        public abstract int getItemCount();

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.fill();
            }
        }
    }

    public static class LayoutParams extends LinearLayout.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    public static abstract class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
