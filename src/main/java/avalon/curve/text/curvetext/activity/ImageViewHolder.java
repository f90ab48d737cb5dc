/*
 * Kept in a grid cell's tag so getView reuses its ImageView without calling findViewById again.
 */
package avalon.curve.text.curvetext.activity;

import android.widget.ImageView;

class ImageViewHolder {

    ImageView image;
    final ImageGridAdapter adapter;

    ImageViewHolder(ImageGridAdapter imageGridAdapter) {
        this.adapter = imageGridAdapter;
    }
}
