package avalon.curve.text.curvetext.activity;

import android.widget.SeekBar;

/**
 * Mirrors seek bar progress into the size label and into the size of the current view.
 */
class SeekListener implements SeekBar.OnSeekBarChangeListener {
    final CurveHomeActivity activity;

    SeekListener(CurveHomeActivity curveHomeActivity) {
        this.activity = curveHomeActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress changes are ignored unless viewEditing is set, so neither the label nor the view
        // changes.
        if (this.activity.viewEditing) {
            this.activity.sizeText.setText(progress + "");
            this.activity.setViewSize(this.activity.currentView, progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
