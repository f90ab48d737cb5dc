/*
 * Shows one saved image whose file path arrives as the "imageID" intent extra, and lets the user
 * go back, share it or delete it. onCreate decodes the file into the image view, sends all three
 * button clicks to onClick, and calls AdManager for the banner and interstitial. A successful
 * delete removes the file, then its MediaStore row through removeFromMediaStore, sets result -1
 * and leaves through onBackPressed. Sharing reads imagePath, so it relies on onCreate having run
 * first.
 */
package avalon.curve.text.curvetext.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import avalon.curve.text.curvetext.R;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.IOException;

public class CurveImage_Activity extends Activity implements View.OnClickListener {

    ImageView shareButton, deleteButton, backButton;
    Context context;
    String appName, imagePath;

    /**
     * Deletes the rows in the external MediaStore Files table whose _data column equals the file's
     * canonical path, falling back to the absolute path when canonicalisation throws. If no row
     * matched and the absolute path differs, for example because the path runs through a symlink
     * or "..", it tries again with the absolute path. Any exception is swallowed, so a failed
     * index cleanup never undoes or reports the file deletion that came before it.
     */
    @SuppressLint("NewApi")
    public static void removeFromMediaStore(ContentResolver resolver, File file) {
        try {
            String canonicalPath;
            try {
                canonicalPath = file.getCanonicalPath();
            } catch (IOException e) {
                canonicalPath = file.getAbsolutePath();
            }
            Uri fileUri = MediaStore.Files.getContentUri("external");
            // delete returns the number of rows removed, so 0 means the canonical path matched
            // nothing.
            if (resolver.delete(fileUri, "_data=?", new String[]{canonicalPath}) == 0) {
                String absolutePath = file.getAbsolutePath();
                // When the two paths are equal, a second query could only match the same nothing.
                if (!absolutePath.equals(canonicalPath)) {
                    resolver.delete(fileUri, "_data=?", new String[]{absolutePath});
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_back, R.anim.slide_out_back);
        AdManager.showInterstitial();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backpressedd111:
                onBackPressed();
                return;
            case R.id.deleteImageview:
                // The path is read again from the same extra that onCreate stored in imagePath.
                String imageInSD = getIntent().getExtras().getString("imageID");
                Environment.getExternalStorageDirectory().toString();
                File fdelete = new File(imageInSD);
                // A file that is already gone skips deletion and falls through to the same exit as
                // a successful delete.
                if (fdelete.exists()) {
                    if (fdelete.delete()) {
                        Log.e("-->", "file Deleted :" + imageInSD);
                        removeFromMediaStore(getContentResolver(), fdelete);
                        // -1 is Activity.RESULT_OK, and it is set before onBackPressed finishes
                        // the activity so the caller receives it.
                        setResult(-1);
                        onBackPressed();
                        return;
                    } else {
                        // The screen stays and reports nothing, so the grid keeps the file.
                        Log.e("-->", "file not Deleted :" + imageInSD);
                        return;
                    }
                }
                // The missing-file case reports success too, so the caller handles it like a
                // delete.
                setResult(-1);
                onBackPressed();
                return;
            case R.id.share:
                String subject = getResources().getString(R.string.app_name);
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.putExtra("android.intent.extra.SUBJECT", subject);
                Uri edit_path = Uri.fromFile(new File(this.imagePath));
                shareIntent.setType("image/*");
                shareIntent.putExtra("android.intent.extra.STREAM", edit_path);
                startActivity(Intent.createChooser(shareIntent, "Share Image"));
                return;
            default:
                return;
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.curveactivity_save_image_display);
        this.context = this;
        Intent i = getIntent();
        AdManager.loadBanner((AdView) findViewById(R.id.adView));
        // getExtras() is dereferenced directly, so this screen must be started with the "imageID"
        // extra.
        this.imagePath = i.getExtras().getString("imageID");
        ImageView iv = (ImageView) findViewById(R.id.pager);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Default options decode the full-size image, and decodeFile returns null for an
        // unreadable path, which leaves the view blank.
        iv.setImageBitmap(BitmapFactory.decodeFile(this.imagePath, options));
        this.appName = getResources().getString(R.string.app_name);
        this.backButton = (ImageView) findViewById(R.id.backpressedd111);
        this.backButton.setOnClickListener(this);
        this.shareButton = (ImageView) findViewById(R.id.share);
        this.shareButton.setOnClickListener(this);
        this.deleteButton = (ImageView) findViewById(R.id.deleteImageview);
        this.deleteButton.setOnClickListener(this);
        // The interstitial is prepared here so that onBackPressed has one to show.
        AdManager.initInterstitial(this);
    }
}
