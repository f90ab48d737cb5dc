/*
 * Applies each picked colour to the sticker item at the activity's stickerIndex, and does nothing
 * when getStickerItem returns null for that index.
 */
package avalon.curve.text.curvetext.activity;

import avalon.view.holocolorpicker.OnColorChangedListener;

class HoloColorChangeListener implements OnColorChangedListener {
    final CurveHomeActivity activity;

    HoloColorChangeListener(CurveHomeActivity curveHomeActivity) {
        this.activity = curveHomeActivity;
    }

    @Override
    public void onColorChanged(int i) {
        if (this.activity.getStickerItem(this.activity.stickerIndex) != null) {
            this.activity.getStickerItem(this.activity.stickerIndex).setColor(i);
        }
    }
}
