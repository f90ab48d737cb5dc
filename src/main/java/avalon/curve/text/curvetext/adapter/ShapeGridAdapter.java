/*
 * Supplies grid cells that each show one drawable resource id from the shapes array. The count is
 * the array length, and cells are inflated once, then reused through a ShapeHolder tag. getItem
 * returns null and getItemId returns 0, so a click listener must take the drawable from its
 * position in shapes.
 */
package avalon.curve.text.curvetext.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import avalon.curve.text.curvetext.R;

public class ShapeGridAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private Integer[] shapes;

    public ShapeGridAdapter(Context context, Integer[] shapes) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.shapes = shapes;
    }

    public int getCount() {
        return this.shapes.length;
    }

    /**
     * Always null, so no item can be fetched through the adapter.
     */
    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    /**
     * The scale settings are applied again on each bind, and the image comes from
     * shapes[position], so a recycled cell always shows its current position's shape with
     * center-crop.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        ShapeHolder holder;
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.item_shape, null);
            holder = new ShapeHolder(this);
            holder.image = (ImageView) convertView.findViewById(R.id.image);
            convertView.setTag(holder);
        } else {
            holder = (ShapeHolder) convertView.getTag();
        }
        holder.image.setAdjustViewBounds(true);
        holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.image.setImageResource(this.shapes[position]);
        return convertView;
    }
}
