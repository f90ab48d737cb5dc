package avalon.curve.text.curvetext.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import avalon.curve.text.curvetext.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class AppUtils {

    /**
     * The picture being edited: the crop screen sets it, the editor shows and filters it.
     */
    public static Bitmap baseBitmap;

    /**
     * Pixels to dp, rounded: the reverse of TypedValue.applyDimension(COMPLEX_UNIT_DIP, ...).
     */
    public static int convertDimension(Context context, float px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    /**
     * File names in an assets folder, empty when it can't be listed.
     */
    public static ArrayList<String> getStickerPaths(Context context, String folder) {
        try {
            return new ArrayList<String>(Arrays.asList(context.getAssets().list(folder)));
        } catch (IOException e) {
            e.printStackTrace();
            return new ArrayList<String>();
        }
    }

    /**
     * Decodes assets/folder/name, null when it can't be read.
     */
    public static Bitmap loadStickerBitmap(Context context, String folder, String name) {
        try {
            InputStream in = context.getAssets().open(folder + "/" + name);
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Typeface loadFont(Context context, String name) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/" + name + ".ttf");
    }

    public static void showKeyboard(EditText editText, Context context) {
        editText.requestFocus();
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * The file path of a file Uri, or of a content Uri through its media row; null when unknown.
     */
    public static String getPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * {left, top, width, height} of the picture as the ImageView shows it, in the view's pixels.
     */
    public static int[] getImageBounds(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return new int[]{0, 0, imageView.getWidth(), imageView.getHeight()};
        }
        float[] values = new float[9];
        imageView.getImageMatrix().getValues(values);
        return new int[]{Math.round(values[Matrix.MTRANS_X]), Math.round(values[Matrix.MTRANS_Y]),
                Math.round(drawable.getIntrinsicWidth() * values[Matrix.MSCALE_X]),
                Math.round(drawable.getIntrinsicHeight() * values[Matrix.MSCALE_Y])};
    }

    /**
     * The editor's temporary picture, Pictures/<app_name>/Temp/<app_name>, if it is still there.
     */
    public static File getSavedFile(Context context) {
        String appName = context.getString(R.string.app_name);
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                appName + "/Temp/" + appName);
        return file.exists() ? file : null;
    }

    public static void clearSavedFile(Context context) {
        File file = getSavedFile(context);
        if (file != null) {
            file.delete();
        }
    }
}
