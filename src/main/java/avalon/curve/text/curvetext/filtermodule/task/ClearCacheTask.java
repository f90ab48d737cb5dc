/*
 * Shows AppUtils.baseBitmap as the preview with no filters applied, then empties the
 * external-storage "Cache" folder. doInBackground only returns that bitmap; onPostExecute passes
 * it to showPreview and then runs clearCache on the main thread.
 */
package avalon.curve.text.curvetext.filtermodule.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import avalon.curve.text.curvetext.activity.CurveHomeActivity;
import avalon.curve.text.curvetext.filtermodule.util.PermissionHelper;
import avalon.curve.text.curvetext.util.AppUtils;

import java.io.File;

public class ClearCacheTask extends AsyncTask {

    private CurveHomeActivity activity;
    private PermissionHelper permissions;
    private Context context;

    public ClearCacheTask(Context context, CurveHomeActivity activity, Uri imageUrl) {
        this.context = context;
        this.activity = activity;
        // PermissionHelper is built from the activity because its checks and requests need an
        // Activity.
        permissions = new PermissionHelper(this.activity);
    }

    @Override
    protected void onPreExecute() {
    }

    private void clearCache() {
        // Without storage permission nothing is deleted on this run. The request only opens the
        // system dialog or shows a Toast, and this task does not clear the folder afterwards.
        if (permissions.hasStoragePermission()) {
            File dir = new File(Environment.getExternalStorageDirectory() + File.separator + "Cache");
            if (dir.exists() && dir.isDirectory()) {
                String[] children = dir.list();
                if (children != null) {
                    for (String child : children) {
                        new File(dir, child).delete();
                    }
                }
            }
        } else {
            permissions.requestStoragePermission();
        }
    }

    protected Bitmap loadPlaceholder(Void... params) {
        Bitmap resizedImage = AppUtils.baseBitmap;
        return resizedImage;
    }

    protected void showResult(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        activity.showPreview(bitmap);
        clearCache();
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadPlaceholder();
    }

    @Override
    protected void onPostExecute(Object o) {
        showResult((Bitmap) o);
    }
}
