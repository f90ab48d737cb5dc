/*
 * RecyclerView adapter that pairs images[i] with labels[i] in each row. The count comes from
 * images alone, so labels must be at least as long or bindHolder throws
 * ArrayIndexOutOfBoundsException. The framework callbacks delegate to createHolder, which inflates
 * the category row, and bindHolder, which casts to StickerCategoryHolder and fills its icon and
 * label.
 */
package avalon.curve.text.curvetext.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import avalon.curve.text.curvetext.R;

public class StickerCategoryAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private int[] images;
    private String[] labels;

    public StickerCategoryAdapter(Context context, int[] images, String[] labels) {
        this.images = images;
        this.labels = labels;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return images.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((StickerCategoryHolder) holder, position);
    }

    public void bindHolder(StickerCategoryHolder holder, int i) {
        holder.icon.setImageResource(images[i]);
        holder.label.setText(labels[i]);
    }

    public StickerCategoryHolder createHolder(ViewGroup parent, int viewType) {
        // Passing parent with false gives the row the RecyclerView's layout params without
        // attaching it, since RecyclerView attaches rows itself.
        return new StickerCategoryHolder(this, inflater.inflate(R.layout.curveitem_categories_sticker, parent, false));
    }
}
