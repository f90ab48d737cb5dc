/*
 * Runnable whose only effect is to set resetFlag on CurveStartActivity back to false.
 */
package avalon.curve.text.curvetext.activity;

class ResetFlagRunnable implements Runnable {
    final CurveStartActivity activity;

    ResetFlagRunnable(CurveStartActivity curveStartActivity) {
        this.activity = curveStartActivity;
    }

    @Override
    public void run() {
        this.activity.resetFlag = false;
    }
}
