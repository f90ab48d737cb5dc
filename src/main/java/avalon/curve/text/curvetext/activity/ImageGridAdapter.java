/*
 * Grid adapter over a list of file paths, where each cell's ImageView is filled by Glide from the
 * file at that position. Cells are recycled through an ImageViewHolder kept in the view's tag. The
 * list is the caller's own object, not a copy, so removeItem also shrinks the caller's list.
 */
package avalon.curve.text.curvetext.activity;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import avalon.curve.text.curvetext.R;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

public class ImageGridAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    ArrayList<String> paths = new ArrayList<>();
    final int thumbnailSize = 128;

    public ImageGridAdapter(Context context, ArrayList<String> paths) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.paths = paths;
    }

    public String getPath(int i) {
        return this.paths.get(i);
    }

    /**
     * Later paths shift down one index, and notifyDataSetChanged makes the grid rebind. An index
     * outside the list throws IndexOutOfBoundsException.
     */
    public void removeItem(int i) {
        this.paths.remove(i);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.paths.size();
    }

    @Override
    public Object getItem(int i) {
        return getPath(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so an item's id changes when an earlier item is removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Only a fresh view inflates the layout and gets a holder; a recycled view reuses the
        // holder stored in its tag.
        if (view == null) {
            ImageViewHolder holder = new ImageViewHolder(this);
            view = this.inflater.inflate(R.layout.curveimageiew_xml, null);
            holder.image = (ImageView) view.findViewById(R.id.grid_item);
            holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
            view.setTag(holder);
        }
        ImageViewHolder holder = (ImageViewHolder) view.getTag();
        // An exception thrown while starting the load is printed, and the view is still returned.
        try {
            Glide.with(this.context).load(Uri.fromFile(new File(this.paths.get(i)))).into(holder.image);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }
}
