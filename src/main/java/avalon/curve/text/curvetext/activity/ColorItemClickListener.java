package avalon.curve.text.curvetext.activity;

import android.view.View;
import android.widget.AdapterView;

import avalon.curve.text.curvetext.util.Constants;

class ColorItemClickListener implements AdapterView.OnItemClickListener {
    final CurveHomeActivity activity;

    ColorItemClickListener(CurveHomeActivity curveHomeActivity) {
        this.activity = curveHomeActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (this.activity.viewEditing) {
            // The position indexes ALPHA_VALUES, so glowList must line up with it; the value is
            // stored in glowAlpha and applied as alpha.
            this.activity.glowAlpha = Constants.ALPHA_VALUES[position];
            this.activity.glowList.setSelection(position);
            this.activity.setViewAlpha(this.activity.currentView, Constants.ALPHA_VALUES[position].intValue());
        }
    }
}
