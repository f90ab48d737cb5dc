/*
 * Sticker grid tap handler. It loads the bitmap named by the tapped item from the folder and gives
 * it to the activity, then selects the fl_sticker_home_color top tab and switches to the
 * fl_sticker layer.
 */
package avalon.curve.text.curvetext.activity;

import android.view.View;
import android.widget.AdapterView;

import avalon.curve.text.curvetext.R;
import avalon.curve.text.curvetext.util.AppUtils;

import java.util.ArrayList;

class StickerItemClickListener implements AdapterView.OnItemClickListener {
    final CurveHomeActivity activity;
    private final String folder;
    /**
     * Indexed by grid position, and each entry must be a String, or the cast in onItemClick
     * throws.
     */
    private final ArrayList items;

    StickerItemClickListener(CurveHomeActivity curveHomeActivity, String folder, ArrayList items) {
        this.activity = curveHomeActivity;
        this.folder = folder;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.setStickerBitmap(AppUtils.loadStickerBitmap(this.activity, this.folder, (String) this.items.get(position)));
        this.activity.selectStickerTopTab(this.activity.findViewById(R.id.fl_sticker_home_color));
        this.activity.switchLayer(this.activity.stickerTabBase, this.activity.findViewById(R.id.fl_sticker));
    }
}
