package avalon.curve.text.curvetext.activity;

import android.view.View;

import avalon.curve.text.curvetext.R;

/**
 * The show/hide option button: hides the editor's option bars to show the whole picture, or shows
 * them again.
 */
class ShowHideOptionClickListener implements View.OnClickListener {
    final CurveHomeActivity activity;

    ShowHideOptionClickListener(CurveHomeActivity curveHomeActivity) {
        this.activity = curveHomeActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.showOptions = !this.activity.showOptions;
        this.activity.setVisible(this.activity.showOptions, this.activity.findViewById(R.id.rl_options));
    }
}
