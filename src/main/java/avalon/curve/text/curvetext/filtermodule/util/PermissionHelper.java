package avalon.curve.text.curvetext.filtermodule.util;

import android.Manifest;
import android.app.Activity;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

/**
 * Wraps runtime permission checks and requests for one Activity. Results reach that Activity's
 * permission callback with request code 2 for storage and 1 for camera.
 */
public class PermissionHelper {

    // Reference of the Activity
    public Activity activity;

    public PermissionHelper(Activity activity) {

        // Keep local reference of Activity
        this.activity = activity;
    }

    // Check for permission to read external storage
    public boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PERMISSION_GRANTED;
    }

    // Check for permission to use the camera
    public boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PERMISSION_GRANTED;
    }

    // Asks for permission
    public void requestStoragePermission() {

        // Show permission request popup
        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);

        } else {

            // Show Toast that permission is needed
            Toast.makeText(activity, "External Storage permission needed. " +
                    "Please allow in App Settings for additional functionality.", Toast.LENGTH_LONG).show();

        }
    }

    // Asks for permission
    public void requestCameraPermission() {

        // Show permission request popup
        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
            // Asks the system directly when no rationale is due. After a permanent denial, the
            // system refuses without showing a dialog.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 1);
        } else {

            // Show Toast that permission is needed
            Toast.makeText(activity, "Camera permission needed. " +
                    "Please allow in App Settings for additional functionality.", Toast.LENGTH_LONG).show();

        }

    }

}
