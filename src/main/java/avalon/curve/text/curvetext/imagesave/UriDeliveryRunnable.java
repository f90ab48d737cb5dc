/*
 * Runs on the task's handler thread and hands the scanned file's Uri to the task's callback, read
 * at run time.
 */
package avalon.curve.text.curvetext.imagesave;

import android.net.Uri;

class UriDeliveryRunnable implements Runnable {
    final ScanCompletedListener scanListener;
    private final Uri uri;

    UriDeliveryRunnable(ScanCompletedListener scanCompletedListener, Uri uri) {
        this.scanListener = scanCompletedListener;
        this.uri = uri;
    }

    @Override
    public void run() {
        this.scanListener.task.callback.onImageSaved(this.uri);
    }
}
