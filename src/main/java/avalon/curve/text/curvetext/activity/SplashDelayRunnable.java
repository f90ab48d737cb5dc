/*
 * When run, starts CurveStartActivity and finishes CurveSplashScreenActivity, so pressing back
 * from the new screen does not return to it.
 */
package avalon.curve.text.curvetext.activity;

import android.content.Intent;

class SplashDelayRunnable implements Runnable {
    final CurveSplashScreenActivity activity;

    SplashDelayRunnable(CurveSplashScreenActivity curveSplashScreenActivity) {
        this.activity = curveSplashScreenActivity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(this.activity, CurveStartActivity.class);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
