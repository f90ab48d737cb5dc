/*
 * ViewHolder that looks up a sticker category row's icon and label once, when it is created. It
 * also keeps the adapter that built it, and the adapter's bindHolder writes each position's image
 * and text into these fields.
 */
package avalon.curve.text.curvetext.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import avalon.curve.text.curvetext.R;

class StickerCategoryHolder extends RecyclerView.ViewHolder {
    final StickerCategoryAdapter adapter;
    ImageView icon;
    TextView label;

    StickerCategoryHolder(StickerCategoryAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.icon = (ImageView) view.findViewById(R.id.imgSticker);
        this.label = (TextView) view.findViewById(R.id.tv_sticker);
    }
}
