/*
 * Called by the media scanner once the saved file is indexed; it logs the path and, when the task
 * has a callback, posts the Uri to the task's handler thread.
 */
package avalon.curve.text.curvetext.imagesave;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    final SaveBitmapTask task;

    ScanCompletedListener(SaveBitmapTask saveBitmapTask) {
        this.task = saveBitmapTask;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.d("ddt", "path saved: " + path);
        if (this.task.callback != null) {
            this.task.handler.post(new UriDeliveryRunnable(this, uri));
        }
    }
}
