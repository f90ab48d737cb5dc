/*
 * Click handler that calls onBackPressed on CurveSave_Images_ShowActivity for any click, acting
 * like the back key there.
 */
package avalon.curve.text.curvetext.activity;

import android.view.View;

class ShowBackClickListener implements View.OnClickListener {
    final CurveSave_Images_ShowActivity activity;

    ShowBackClickListener(CurveSave_Images_ShowActivity curveSave_Images_ShowActivity) {
        this.activity = curveSave_Images_ShowActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
