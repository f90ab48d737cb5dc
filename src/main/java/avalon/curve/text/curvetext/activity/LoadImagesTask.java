/*
 * Reads the activity's image paths on a background thread while a progress dialog shows, then on
 * the UI thread binds a new ImageGridAdapter and a tap listener to the gallery. onPreExecute must
 * run first because showImages dismisses the dialog it creates.
 */
package avalon.curve.text.curvetext.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.AsyncTask;

public class LoadImagesTask extends AsyncTask<Void, Void, Boolean> {
    final CurveSave_Images_ShowActivity activity;
    ProgressDialog dialog;

    public LoadImagesTask(CurveSave_Images_ShowActivity curveSave_Images_ShowActivity) {
        this.activity = curveSave_Images_ShowActivity;
    }

    /**
     * Runs off the UI thread and writes imagePaths on the activity, which showImages reads once
     * the background step has finished. The returned false is only passed on to
     * super.onPostExecute.
     */
    protected Boolean loadImages(Void... params) {
        this.activity.imagePaths = this.activity.loadImagePaths();
        return false;
    }

    @SuppressLint({"NewApi"})
    protected void showImages(Boolean result) {
        super.onPostExecute(result);
        this.dialog.dismiss();
        try {
            // A list of size zero still gets an adapter and shows an empty grid; only a null list
            // skips binding.
            if (this.activity.imagePaths != null && this.activity.imagePaths.size() >= 0) {
                this.activity.adapter = new ImageGridAdapter(this.activity, this.activity.imagePaths);
                this.activity.gallery.setAdapter(this.activity.adapter);
                this.activity.gallery.setOnItemClickListener(new ImageItemClickListener(this));
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return loadImages(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        showImages(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        this.dialog = new ProgressDialog(this.activity, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        this.dialog.setMessage("Please Wait...");
        this.dialog.show();
    }
}
