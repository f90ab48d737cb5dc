/*
 * Grid of sticker images read from the app's assets under one folder. Each cell is a plain
 * ImageView built in code, and Glide loads the asset URL for the position into it. getItem returns
 * the sticker's file name and getItemId its position.
 */
package avalon.curve.text.curvetext.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

public class StickerGridAdapter extends BaseAdapter {
    private Context context;
    private String folder;
    private ArrayList<String> stickers;

    public StickerGridAdapter(Context context, String folder, ArrayList<String> stickers) {
        this.context = context;
        this.stickers = stickers;
        this.folder = folder;
    }

    public int getCount() {
        return this.stickers.size();
    }

    public Object getItem(int position) {
        return this.stickers.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        // Casting convertView is safe here because this adapter only ever returns ImageViews.
        if (convertView == null) {
            imageView = new ImageView(this.context);
            // The 150 by 150 size and 8 of padding are raw pixels, not dp, so cells look smaller
            // on denser screens.
            imageView.setLayoutParams(new AbsListView.LayoutParams(150, 150));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setPadding(8, 8, 8, 8);
        } else {
            imageView = (ImageView) convertView;
        }
        Glide.with(this.context).load("file:///android_asset/" + this.folder + "/" + this.stickers.get(position)).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        return imageView;
    }
}
