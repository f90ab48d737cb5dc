/*
 * Builds a thumbnail for each filter in the list. AppUtils.baseBitmap is scaled to 100 by 100
 * once, each filter's tone curve from assets/filters/<name>.acv is applied to it, and the result
 * is stored on the Filter itself. The work runs in doInBackground, and onPostExecute passes the
 * filled list to setFilterList on the UI thread. AppUtils.baseBitmap must therefore be set before
 * execute.
 */
package avalon.curve.text.curvetext.filtermodule.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import avalon.curve.text.curvetext.activity.CurveHomeActivity;
import avalon.curve.text.curvetext.filtermodule.model.Filter;
import avalon.curve.text.curvetext.filtermodule.util.BitmapUtils;
import avalon.curve.text.curvetext.util.AppUtils;

import java.io.IOException;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageToneCurveFilter;

/**
 * Makes each filter's thumbnail from the base bitmap with its own curve off the UI thread, then
 * hands the list to the activity.
 */
public class LoadFiltersTask extends AsyncTask {
    private Context context;
    private CurveHomeActivity activity;
    private List<Filter> filters;

    public LoadFiltersTask(Context context, CurveHomeActivity activity, Uri imageUrl, List<Filter> filters) {
        this.context = context;
        this.activity = activity;
        this.filters = filters;
    }

    protected List<Filter> makeThumbnails() {
        Bitmap thumbnail = BitmapUtils.scaleBitmap(AppUtils.baseBitmap, 100, 100);
        // One GPUImage and one scaled bitmap serve every filter; only the curve changes from pass
        // to pass.
        GPUImage gpuImage = new GPUImage(context);
        for (Filter filter : filters) {
            GPUImageToneCurveFilter curve = new GPUImageToneCurveFilter();
            try {
                // A curve that can't be opened leaves the thumbnail unfiltered.
                curve.setFromCurveFileInputStream(context.getAssets().open("filters/" + filter.getName() + ".acv"));
            } catch (IOException e) {
                e.printStackTrace();
            }
            gpuImage.setFilter(curve);
            filter.setThumbnail(gpuImage.getBitmapWithFilterApplied(thumbnail));
        }
        // The same list instance comes back, with its Filter objects filled in place.
        return filters;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return makeThumbnails();
    }

    @Override
    protected void onPostExecute(Object o) {
        activity.setFilterList((List<Filter>) o);
    }
}
