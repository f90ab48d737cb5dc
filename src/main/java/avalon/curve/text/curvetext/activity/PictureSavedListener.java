/*
 * First stage of export. When GPUImageView reports the saved filtered picture, it swaps that
 * picture into exportImage and records its Uri as the temporary file. It then starts a
 * SaveBitmapTask on the rl_export view, whose ExportDoneListener finishes the job.
 */
package avalon.curve.text.curvetext.activity;

import android.net.Uri;
import android.view.View;

import avalon.curve.text.curvetext.R;
import avalon.curve.text.curvetext.imagesave.SaveBitmapTask;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

class PictureSavedListener implements GPUImageView.OnPictureSavedListener {
    final CurveHomeActivity activity;

    PictureSavedListener(CurveHomeActivity curveHomeActivity) {
        this.activity = curveHomeActivity;
    }

    @Override
    public void onPictureSaved(Uri uri) {
        this.activity.gpuImageView.setVisibility(View.GONE);
        this.activity.exportImage.setImageURI(uri);
        this.activity.exportImage.setVisibility(View.VISIBLE);
        // tempImageUri is kept so ExportDoneListener can delete this file once the final image is
        // saved.
        this.activity.tempImageUri = uri;
        View export = this.activity.findViewById(R.id.rl_export);
        // The capture is drawn here on the UI thread; the task reuses it off the UI thread.
        export.setDrawingCacheEnabled(true);
        export.buildDrawingCache();
        // The name includes the current time in milliseconds, so each export normally gets its own
        // file name.
        new SaveBitmapTask(this.activity, this.activity.getResources().getString(R.string.app_name), "CurveText-" + System.currentTimeMillis() + ".jpg", new ExportDoneListener(this)).execute(new View[]{export});
    }
}
