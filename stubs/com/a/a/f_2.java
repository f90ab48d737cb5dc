/*
 * Stand-in for the image loading library (com.a.a.f_2), which no registry serves as a jar: it
 * decodes a file Uri or a file:///android_asset/ path into an ImageView, sampled down to about the
 * size of a grid cell.
 */
package com.a.a;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import com.a.a.d.b.e;

import java.io.IOException;
import java.io.InputStream;

public class f_2 {
    private static final String ASSET = "file:///android_asset/";
    private static final int SIZE = 256;
    private final Context context;
    private String source;

    private f_2(Context context) {
        this.context = context;
    }

    public static f_2 b(Context context) {
        return new f_2(context);
    }

    public f_2 a(Uri uri) {
        return a(uri.toString());
    }

    public f_2 a(String path) {
        source = path;
        return this;
    }

    /** Cache strategy: this stand-in keeps no cache. */
    public f_2 a(e strategy) {
        return this;
    }

    public void a(ImageView view) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            decode(options);
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            while (options.outWidth / (options.inSampleSize * 2) >= SIZE
                    && options.outHeight / (options.inSampleSize * 2) >= SIZE) {
                options.inSampleSize *= 2;
            }
            view.setImageBitmap(decode(options));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private android.graphics.Bitmap decode(BitmapFactory.Options options) throws IOException {
        InputStream in = source.startsWith(ASSET)
                ? context.getAssets().open(source.substring(ASSET.length()))
                : context.getContentResolver().openInputStream(Uri.parse(source));
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }
}
