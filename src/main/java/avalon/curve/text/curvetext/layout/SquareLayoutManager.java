package avalon.curve.text.curvetext.layout;

import android.content.Context;
import android.support.v7.widget.bc;
import android.support.v7.widget.cq;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class SquareLayoutManager extends bc {
    public SquareLayoutManager(Context context, int i, boolean z) {
        super(context, i, z);
    }

    private int getContentHeight() {
        return (r() - v()) - t();
    }

    private cq adjustLayoutParams(cq cqVar) {
        // When e() is 0 the width is set, when it is 1 the height is set, and any other value
        // leaves the params untouched. For example, 1000 / 3 rounds to 333.
        if (e() == 0) {
            cqVar.width = (int) Math.round(((double) getContentWidth()) / ((double) x()));
        } else if (e() == 1) {
            cqVar.height = (int) Math.round(((double) getContentHeight()) / ((double) x()));
        }
        return cqVar;
    }

    private int getContentWidth() {
        return (q() - u()) - s();
    }

    @Override
    public cq a() {
        // All three params factories pass through adjustLayoutParams, so every created params gets
        // the computed size.
        return adjustLayoutParams(super.a());
    }

    @Override
    public cq a(Context context, AttributeSet attributeSet) {
        return adjustLayoutParams(super.a(context, attributeSet));
    }

    @Override
    public cq a(ViewGroup.LayoutParams layoutParams) {
        return adjustLayoutParams(super.a(layoutParams));
    }

    @Override
    public boolean a(cq cqVar) {
        return super.a(cqVar);
    }

    @Override
    public boolean c() {
        return false;
    }

    @Override
    public boolean d() {
        return false;
    }
}
