/*
 * Last step of an export. When the saved image's Uri arrives, it brings back the GPU view, closes
 * the progress dialog, opens the share screen and deletes the temporary capture.
 */
package avalon.curve.text.curvetext.activity;

import android.net.Uri;
import android.view.View;

import avalon.curve.text.curvetext.imagesave.OnImageSavedListener;

class ExportDoneListener implements OnImageSavedListener {
    final PictureSavedListener pictureSavedListener;

    ExportDoneListener(PictureSavedListener pictureSavedListener) {
        this.pictureSavedListener = pictureSavedListener;
    }

    @Override
    public void onImageSaved(Uri uri) {
        this.pictureSavedListener.activity.exportImage.setVisibility(View.GONE);
        this.pictureSavedListener.activity.gpuImageView.setVisibility(View.VISIBLE);
        this.pictureSavedListener.activity.progressDialog.dismiss();
        // The Uri is stored before the next call because openShareScreen is passed the field, not
        // the parameter.
        this.pictureSavedListener.activity.savedImageUri = uri;
        this.pictureSavedListener.activity.openShareScreen(this.pictureSavedListener.activity.savedImageUri);
        // The temporary file is deleted only after exportImage, which PictureSavedListener pointed
        // at it, has been hidden.
        this.pictureSavedListener.activity.deleteTempFile(this.pictureSavedListener.activity.tempImageUri);
    }
}
