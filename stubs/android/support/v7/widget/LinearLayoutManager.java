/*
 * Stand-in for the support library's LinearLayoutManager: the linear manager (bc), down by
 * default, whose orientation can be set.
 */
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends bc {
    public LinearLayoutManager(Context context) {
        super(context, 1, false);
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}
