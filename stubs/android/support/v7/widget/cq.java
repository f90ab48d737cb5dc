/*
 * Stand-in for the support library's RecyclerView layout params (android.support.v7.widget.cq).
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class cq extends LinearLayout.LayoutParams {
    public cq(int width, int height) {
        super(width, height);
    }

    public cq(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public cq(ViewGroup.LayoutParams source) {
        super(source);
    }
}
