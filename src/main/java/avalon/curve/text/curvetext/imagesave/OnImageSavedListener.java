package avalon.curve.text.curvetext.imagesave;

import android.net.Uri;

/**
 * Called on the thread that created SaveBitmapTask. uri can be null if the media scan failed.
 */
public interface OnImageSavedListener {
    void onImageSaved(Uri uri);
}
