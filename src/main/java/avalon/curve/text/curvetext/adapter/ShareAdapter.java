/*
 * Grid adapter with one cell per drawable id in icons, so the count is the array length. getItem
 * returns the position boxed as an Integer, and getItemId returns 0 for every cell, so clients
 * should identify a cell by its position. Each cell is inflated once and reused afterwards.
 */
package avalon.curve.text.curvetext.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import avalon.curve.text.curvetext.R;

public class ShareAdapter extends BaseAdapter {
    private Context context;
    private int[] icons;

    public ShareAdapter(Context context, int[] icons) {
        this.context = context;
        this.icons = icons;
    }

    public int getCount() {
        return this.icons.length;
    }

    public Object getItem(int position) {
        return Integer.valueOf(position);
    }

    public long getItemId(int position) {
        return 0;
    }

    /**
     * The icon is set on every call, so a recycled view shows its new position's icon.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        // The inflater is looked up on every call, though it is only used when no view can be
        // recycled.
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_share, null);
        }
        // The icon is applied as the view's background, not as an image source.
        convertView.findViewById(R.id.vi_icon_share).setBackgroundResource(this.icons[position]);
        return convertView;
    }
}
