/*
 * Click handler that ignores the clicked view and calls onBackPressed on the held
 * CurvePrivacyPolicyActivity, the same call the back key triggers.
 */
package avalon.curve.text.curvetext.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final CurvePrivacyPolicyActivity activity;

    BackClickListener(CurvePrivacyPolicyActivity curvePrivacyPolicyActivity) {
        this.activity = curvePrivacyPolicyActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
