package avalon.curve.text.curvetext.activity;

import android.view.View;
import android.widget.AdapterView;

import avalon.curve.text.curvetext.util.AppUtils;
import avalon.curve.text.curvetext.util.Constants;

class FontItemClickListener implements AdapterView.OnItemClickListener {
    final CurveHomeActivity activity;

    FontItemClickListener(CurveHomeActivity curveHomeActivity) {
        this.activity = curveHomeActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (this.activity.viewEditing) {
            this.activity.fontList.setSelection(position);
            // The position indexes FONT_NAMES, so the font list must keep that order and be no
            // longer than the array.
            this.activity.setViewFont(this.activity.currentView, AppUtils.loadFont(this.activity.getBaseContext(), Constants.FONT_NAMES[position]));
        }
    }
}
