package avalon.curve.text.curvetext.activity;

import avalon.view.holocolorpicker.OnColorChangedListener;

class ColorChangeListener implements OnColorChangedListener {
    final CurveHomeActivity activity;

    ColorChangeListener(CurveHomeActivity curveHomeActivity) {
        this.activity = curveHomeActivity;
    }

    @Override
    public void onColorChanged(int i) {
        // Picker changes go to the current view only while viewEditing is set.
        if (this.activity.viewEditing) {
            this.activity.setViewColor(this.activity.currentView, i);
        }
    }
}
