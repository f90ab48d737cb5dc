// Stand-in for the GPUImage library (a renderer that is not available here): it does the
// filter arithmetic on the CPU.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Shows a bitmap at a fixed width/height ratio and saves it to Pictures. */
public class GPUImageView extends ImageView {
    private float ratio;

    public GPUImageView(Context context) {
        super(context);
    }

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Width over height; the view keeps it inside the space it is given. */
    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (ratio > 0) {
            int w = getMeasuredWidth();
            int h = getMeasuredHeight();
            if (w > h * ratio) {
                w = Math.round(h * ratio);
            } else {
                h = Math.round(w / ratio);
            }
            setMeasuredDimension(w, h);
        }
    }

    public void setImage(Bitmap bitmap) {
        setScaleType(ScaleType.FIT_XY);
        setImageBitmap(bitmap);
    }

    /**
     * Writes the shown bitmap as a JPEG to Pictures/folderName/fileName, has it scanned, then
     * tells listener its Uri on the main thread. On an I/O error nothing is called.
     */
    public void saveToPictures(String folderName, String fileName, final OnPictureSavedListener listener) {
        Bitmap bitmap = ((BitmapDrawable) getDrawable()).getBitmap();
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                folderName + "/" + fileName);
        try {
            file.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        MediaScannerConnection.scanFile(getContext(), new String[]{file.getPath()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, final Uri uri) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onPictureSaved(uri);
                            }
                        });
                    }
                });
    }

    /** Told the Uri of a picture that saveToPictures saved. */
    public interface OnPictureSavedListener {
        void onPictureSaved(Uri uri);
    }
}
