package avalon.curve.text.curvetext.activity;

import android.net.Uri;

import avalon.curve.text.curvetext.imagesave.OnImageSavedListener;

/**
 * Runs after the save, restores the live view, then shares the saved image.
 */
class ExportDoneListener implements OnImageSavedListener {
    final ImagePickedListener imagePickedListener;

    ExportDoneListener(ImagePickedListener imagePickedListener) {
        this.imagePickedListener = imagePickedListener;
    }

    @Override
    public void onImageSaved(Uri uri) {
        this.imagePickedListener.activity.exportImage.setVisibility(8);
        this.imagePickedListener.activity.gpuImageView.setVisibility(0);
        // Expects progressDialog to have been created before saving.
        this.imagePickedListener.activity.progressDialog.dismiss();
        this.imagePickedListener.activity.savedImageUri = uri;
        this.imagePickedListener.activity.openShareScreen(this.imagePickedListener.activity.savedImageUri);
        // The temporary file is deleted after the share screen opens with the saved Uri.
        this.imagePickedListener.activity.deleteTempFile(this.imagePickedListener.activity.tempImageUri);
    }
}
