/*
 * Builds an ACTION_SEND intent for an image Uri and either sends it straight to one named app
 * package or opens a chooser. The four app methods go through share, which shows an "App not
 * installed" toast when no activity in that package accepts the intent. The mail method and the
 * other-apps method both use a chooser.
 */
package avalon.curve.text.curvetext.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Sends a picture to the apps of the share screen's icons, in their order.
 */
public class ShareHelper {

    public void shareToFacebook(Activity activity, Uri uri) {
        share(activity, uri, "com.facebook.katana");
    }

    public void shareToTwitter(Activity activity, Uri uri) {
        share(activity, uri, "com.twitter.android");
    }

    public void shareToInstagram(Activity activity, Uri uri) {
        share(activity, uri, "com.instagram.android");
    }

    public void shareToPinterest(Activity activity, Uri uri) {
        share(activity, uri, "com.pinterest");
    }

    public void shareByMail(Activity activity, Uri uri) {
        Intent intent = sendIntent(uri);
        // Replacing the image type with message/rfc822 narrows the chooser to apps that handle
        // mail, while the picture still travels in EXTRA_STREAM.
        intent.setType("message/rfc822");
        activity.startActivity(Intent.createChooser(intent, "Send mail"));
    }

    public void shareToOtherApps(Activity activity, Uri uri) {
        activity.startActivity(Intent.createChooser(sendIntent(uri), "Share Image"));
    }

    private Intent sendIntent(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        return intent;
    }

    private void share(Activity activity, Uri uri, String packageName) {
        Intent intent = sendIntent(uri);
        intent.setPackage(packageName);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "App not installed", Toast.LENGTH_SHORT).show();
        }
    }
}
