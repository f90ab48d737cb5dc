/*
 * Caches one shape cell's ImageView, along with the adapter that created it.
 */
package avalon.curve.text.curvetext.adapter;

import android.widget.ImageView;

class ShapeHolder {
    final ShapeGridAdapter adapter;
    ImageView image;

    ShapeHolder(ShapeGridAdapter adapter) {
        this.adapter = adapter;
    }
}
