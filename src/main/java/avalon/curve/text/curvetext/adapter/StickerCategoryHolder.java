package avalon.curve.text.curvetext.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import avalon.curve.text.curvetext.R;

/**
 * Caches the icon and label views of one inflated row, so binding does not look them up again.
 */
class StickerCategoryHolder extends RecyclerView.ViewHolder {
    final EditPresenter presenter;
    ImageView icon;
    TextView label;

    StickerCategoryHolder(EditPresenter adapter, View view) {
        super(view);
        this.presenter = adapter;
        this.icon = (ImageView) view.findViewById(R.id.imgSticker);
        this.label = (TextView) view.findViewById(R.id.tv_sticker);
    }
}
