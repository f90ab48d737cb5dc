/*
 * Crops the image of a CurveCropActivity on a background thread and then moves on to
 * CurveHomeActivity. onPreExecute calls onCropStarted, and doInBackground stores the crop in
 * AppUtils.baseBitmap. onPostExecute then finishes the crop screen, starts the home screen with a
 * slide animation and reports the crop as done.
 */
package avalon.curve.text.curvetext.activity;

import android.content.Intent;
import android.os.AsyncTask;

import avalon.curve.text.curvetext.R;
import avalon.curve.text.curvetext.util.AppUtils;

class CropSaveTask
  extends AsyncTask<Void, Void, Void>
{
  final CurveCropActivity activity;
  
  CropSaveTask(CurveCropActivity cropActivity)
  {
    activity = cropActivity;
  }
  
  /**
   * Runs off the UI thread. The crop is passed on through the static AppUtils.baseBitmap, not
   * the task result.
   */
  protected Void cropImage(Void... params)
  {
    AppUtils.baseBitmap = activity.cropImageView.getCroppedImage();
    return null;
  }
  
  protected void onCropDone(Void result)
  {
    super.onPostExecute(result);
    activity.finish();
    Intent intent = new Intent(activity, CurveHomeActivity.class);
    activity.startActivity(intent);
    activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    // Runs after finish and startActivity, so these callbacks reach a crop screen that is already
    // closing.
    activity.onCropFinished();
    activity.setCropCompleted(true);
  }
  
  @Override
  protected Void doInBackground(Void... params)
  {
    return cropImage(params);
  }
  
  @Override
  protected void onPostExecute(Void result)
  {
    onCropDone(result);
  }
  
  @Override
  protected void onPreExecute()
  {
    super.onPreExecute();
    activity.onCropStarted();
  }
}
