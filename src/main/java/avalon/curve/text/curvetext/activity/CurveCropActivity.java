/*
 * Shows a picture file in a CropImageView, decoded at reduced size when it is large, and starts a
 * CropSaveTask when the done button is tapped. onCropStarted puts up a progress dialog the user
 * cannot cancel, and onCropFinished takes it down. onCropFinished must follow onCropStarted,
 * because progressDialog stays null until then.
 */
package avalon.curve.text.curvetext.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import avalon.curve.text.curvetext.R;

import avalon.view.cropper.CropImageView;

/**
 * Shows the picture at the "path" extra in a crop frame; done crops it and opens the editor.
 */
public class CurveCropActivity extends Activity implements View.OnClickListener {
    CropImageView cropImageView;
    ProgressDialog progressDialog;
    boolean cropCompleted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.curveactivity_crop);
        cropImageView = (CropImageView) findViewById(R.id.cropImageView);
        // Large pictures are decoded at a power-of-two fraction, about 1920 pixels on a side.
        String path = getIntent().getStringExtra("path");
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // The division and highestOneBit both round down, so a picture whose longer side is 1920
        // pixels or more keeps that side at 1920 or above. For example, 4000 gives 2 and decodes
        // at 2000, while 6000 gives 3, then 2, and decodes at 3000. Smaller or unreadable files
        // give 0 or less, which max lifts to 1, a full-size decode.
        options.inSampleSize = Integer.highestOneBit(Math.max(1, Math.max(options.outWidth, options.outHeight) / 1920));
        options.inJustDecodeBounds = false;
        cropImageView.setImageBitmap(BitmapFactory.decodeFile(path, options));
        findViewById(R.id.btn_crop_done).setOnClickListener(this);
    }

    public void onClick(View v) {
        new CropSaveTask(this).execute();
    }

    void onCropStarted() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    void onCropFinished() {
        progressDialog.dismiss();
    }

    void setCropCompleted(boolean completed) {
        cropCompleted = completed;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_back, R.anim.slide_out_back);
    }
}
