/*
 * Saves a view's drawing cache as a JPEG under the public Pictures directory on a background
 * thread, then asks the media scanner to index the file. When the scan completes,
 * ScanCompletedListener posts the resulting Uri through this task's handler to the callback.
 */
package avalon.curve.text.curvetext.imagesave;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SaveBitmapTask extends AsyncTask {
    OnImageSavedListener callback;
    private Context context;
    private String fileName;
    private String folder;
    /**
     * Created during construction, so it binds to the constructing thread's looper and the
     * callback later runs on that thread.
     */
    Handler handler = new Handler();

    public SaveBitmapTask(Context context, String folder, String fileName, OnImageSavedListener callback) {
        this.fileName = fileName;
        this.folder = folder;
        this.callback = callback;
        this.context = context;
    }

    private void saveBitmap(String folder, String fileName, Bitmap bitmap) {
        // Folder and name are joined under Pictures; e.g. folder "art" and "a.jpg" give
        // Pictures/art/a.jpg, with parent folders created as needed.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder + "/" + fileName);
        try {
            file.getParentFile().mkdirs();
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            MediaScannerConnection.scanFile(this.context, new String[]{file.toString()}, null, new ScanCompletedListener(this));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    protected Void captureAndSave(View... views) {
        // Only the first view passed to execute is captured. The caller builds its cache on the UI
        // thread, so the build here finds it valid and the worker only reads it.
        View view = views[0];
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        saveBitmap(this.folder, this.fileName, view.getDrawingCache());
        return null;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return captureAndSave((View[]) params);
    }
}
