/*
 * Runs a GPUImage filter chain over AppUtils.baseBitmap off the main thread and hands the result
 * to CurveHomeActivity.showPreview. AsyncTask calls onPreExecute, which creates the working list,
 * then doInBackground calls applyFilters, then onPostExecute calls showResult on the main thread.
 * The filter map is the caller's own object, so a filter added here stays in it for later runs.
 */
package avalon.curve.text.curvetext.filtermodule.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import avalon.curve.text.curvetext.activity.CurveHomeActivity;
import avalon.curve.text.curvetext.util.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;

public class ApplyFiltersTask extends AsyncTask {
    private String filterKey;
    private GPUImageFilter filter;
    private Context context;
    private CurveHomeActivity activity;
    private LinkedHashMap<String, GPUImageFilter> filterMap;
    private ArrayList<GPUImageFilter> gpuFilters;

    public ApplyFiltersTask(Context context, CurveHomeActivity activity, String filterKey, GPUImageFilter filter, Uri imageUrl, LinkedHashMap<String, GPUImageFilter> fMap) {
        this.context = context;
        this.activity = activity;
        this.filterKey = filterKey;
        this.filter = filter;
        this.filterMap = fMap;
    }

    @Override
    protected void onPreExecute() {
        gpuFilters = new ArrayList<>();
    }

    private void clearCache() {
        File dir = new File(Environment.getExternalStorageDirectory() + File.separator + "Cache");
        if (dir.exists() && dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                // Only direct children are removed, since File.delete does not remove a folder
                // that still has contents.
                for (String child : children) {
                    new File(dir, child).delete();
                }
            }
        }
    }

    protected Bitmap applyFilters(Void... params) {
        Bitmap resizedImage = AppUtils.baseBitmap;
        GPUImage gpuImage = new GPUImage(context);
        // The key "none" adds nothing, so only the filters already in the map are applied. Any
        // other key adds or replaces that entry, and LinkedHashMap keeps a replaced key at its
        // first position, so the chain order stays the order in which keys were first added.
        if (!filterKey.equals("none")) {
            filterMap.put(filterKey, filter);
        }

        // gpuFilters exists only after onPreExecute, so applyFilters must run through execute.
        for (String key : filterMap.keySet())
            gpuFilters.add(filterMap.get(key));

        gpuImage.setFilter(new GPUImageFilterGroup(gpuFilters));
        return gpuImage.getBitmapWithFilterApplied(resizedImage);
    }

    protected void showResult(Bitmap modifiedImage) {
        super.onPostExecute(modifiedImage);
        activity.showPreview(modifiedImage);
        clearCache();
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return applyFilters();
    }

    @Override
    protected void onPostExecute(Object o) {
        showResult((Bitmap) o);
    }
}
