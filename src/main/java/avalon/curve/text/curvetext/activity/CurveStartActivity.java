/*
 * Lets the user choose a picture from a content chooser or the camera, then passes it to the crop
 * screen. Both buttons start an activity for a result. onActivityResult hands an accepted result
 * to DownloadTask, downloadImage turns it into a readable file path, and onDownloadComplete opens
 * CurveCropActivity with that path in the "path" extra. Two other buttons open the saved pictures
 * and the privacy policy with a slide animation, and the back button needs two presses to leave.
 */
package avalon.curve.text.curvetext.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import avalon.curve.text.curvetext.R;
import avalon.curve.text.curvetext.filtermodule.util.PermissionHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The start screen: pick a picture from the gallery or take one with the camera, then crop it.
 * It also opens the saved pictures and the privacy policy.
 */
public class CurveStartActivity extends Activity implements View.OnClickListener {
    static final int PICK_IMAGE = 1;
    static final int TAKE_PHOTO = 2;
    /**
     * Set by a first back press; a second one while it is set leaves the app.
     */
    boolean resetFlag = false;
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.curveactivity_start);
        findViewById(R.id.btn_gallery).setOnClickListener(this);
        findViewById(R.id.btn_camera).setOnClickListener(this);
        findViewById(R.id.btn_my_images).setOnClickListener(this);
        findViewById(R.id.btn_privacy).setOnClickListener(this);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_gallery:
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("image/*");
                startActivityForResult(Intent.createChooser(pick, "Select Picture"), PICK_IMAGE);
                break;
            case R.id.btn_camera:
                // Without camera permission, this tap only asks for it and does not start the
                // camera.
                PermissionHelper permissions = new PermissionHelper(this);
                if (permissions.hasCameraPermission()) {
                    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), TAKE_PHOTO);
                } else {
                    permissions.requestCameraPermission();
                }
                break;
            case R.id.btn_my_images:
                startActivity(new Intent(this, CurveSave_Images_ShowActivity.class));
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                break;
            case R.id.btn_privacy:
                startActivity(new Intent(this, CurvePrivacyPolicyActivity.class));
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or a result with no data does nothing, and the
        // user stays on this screen.
        if ((requestCode == PICK_IMAGE || requestCode == TAKE_PHOTO) && resultCode == RESULT_OK && data != null) {
            new DownloadTask(this, this).execute(new Intent[]{data});
        }
    }

    /**
     * Runs off the UI thread: copies the picked picture (the Intent's Uri) or the captured one (its
     * "data" bitmap) into a file of the app. Gives its path, or null when no picture could be read.
     */
    String downloadImage(Intent data) {
        // The name is fixed and lives in the app's private files folder, so each pick overwrites
        // the one before.
        File file = new File(getFilesDir(), "picked.jpg");
        try {
            if (data.getData() != null) {
                InputStream in = getContentResolver().openInputStream(data.getData());
                OutputStream out = new FileOutputStream(file);
                byte[] buffer = new byte[8192];
                // read blocks until it has at least one byte for this non-empty buffer and returns
                // -1 at the end of the stream, so the loop stops only at the end.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                out.close();
                in.close();
            } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                OutputStream out = new FileOutputStream(file);
                ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.close();
            } else {
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // Decoding only the bounds checks that BitmapFactory can read the file as a picture; any
        // other content leaves outWidth at 0 or less and gives null.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        return options.outWidth > 0 ? file.getPath() : null;
    }

    void onDownloadComplete(String path) {
        Intent intent = new Intent(this, CurveCropActivity.class);
        intent.putExtra("path", path);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    @Override
    public void onBackPressed() {
        if (resetFlag) {
            super.onBackPressed();
            return;
        }
        resetFlag = true;
        Toast.makeText(this, "Press back again to exit", Toast.LENGTH_SHORT).show();
        // The Handler was made with the activity on the main thread, so ResetFlagRunnable runs
        // there 2000 ms after the first press.
        handler.postDelayed(new ResetFlagRunnable(this), 2000);
    }
}
