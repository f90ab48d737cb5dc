/*
 * One-shot pre-draw hook that sizes envelopView and exportLayout to the drawn image bounds of
 * baseImage and centres both in their parents, once the image has a measured size.
 */
package avalon.curve.text.curvetext.activity;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import avalon.curve.text.curvetext.util.AppUtils;

class LayoutPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final CurveHomeActivity activity;

    LayoutPreDrawListener(CurveHomeActivity curveHomeActivity) {
        this.activity = curveHomeActivity;
    }

    @Override
    public boolean onPreDraw() {
        // Removing itself first makes this run only once; left registered, it would resize both
        // layouts before every frame.
        this.activity.baseImage.getViewTreeObserver().removeOnPreDrawListener(this);
        // bounds[2] and bounds[3] are used as the width and height of the shown image
        int[] bounds = AppUtils.getImageBounds(this.activity.baseImage);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.activity.envelopView.getLayoutParams();
        layoutParams.width = bounds[2];
        layoutParams.height = bounds[3];
        // The casts assume both views sit in a RelativeLayout; any other parent type throws
        // ClassCastException.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.activity.envelopView.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams exportParams = (RelativeLayout.LayoutParams) this.activity.exportLayout.getLayoutParams();
        exportParams.width = bounds[2];
        exportParams.height = bounds[3];
        exportParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.activity.exportLayout.setLayoutParams(exportParams);
        // Returning false cancels this draw pass, so the next pass draws with the new layout
        // sizes.
        return false;
    }
}
