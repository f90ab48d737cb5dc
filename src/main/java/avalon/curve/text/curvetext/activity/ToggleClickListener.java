/*
 * Click handler that re-selects the activity's currentTab through selectAdjustTopTab, whatever
 * view was clicked.
 */
package avalon.curve.text.curvetext.activity;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {
    final CurveHomeActivity activity;

    ToggleClickListener(CurveHomeActivity curveHomeActivity) {
        this.activity = curveHomeActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.selectAdjustTopTab(this.activity.currentTab);
    }
}
