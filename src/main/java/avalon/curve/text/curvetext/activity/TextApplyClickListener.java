/*
 * Shape list tap handler that acts only while shapeDone is set. With empty text it prompts,
 * reopens the keyboard and clears shapeTabOpen; otherwise it adds shape text for shapeIndex and
 * the tapped position and starts editing. Both paths hide the bottom bar.
 */
package avalon.curve.text.curvetext.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import avalon.curve.text.curvetext.util.AppUtils;

class TextApplyClickListener implements AdapterView.OnItemClickListener {
    final CurveHomeActivity activity;

    TextApplyClickListener(CurveHomeActivity curveHomeActivity) {
        this.activity = curveHomeActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Acts only while shapeDone is set, so once a shape is added, later clicks do nothing.
        if (this.activity.shapeDone) {
            // isEmpty checks only length, so input of two spaces counts as text and takes the add
            // branch.
            if (this.activity.textInput.getText().toString().isEmpty()) {
                Toast.makeText(this.activity, "Please input text", Toast.LENGTH_SHORT).show();
                if (this.activity.editChangeBase != null) {
                    this.activity.setVisible(false, this.activity.editChangeBase);
                }
                AppUtils.showKeyboard(this.activity.textInput, this.activity);
                // shapeDone stays set here, so the next tap can add the shape once text has been
                // typed.
                this.activity.shapeTabOpen = false;
            } else {
                // The position picks the shape.
                this.activity.addShapeText(this.activity.shapeIndex, position);
                this.activity.startTextEdit();
                this.activity.shapeDone = false;
            }
            this.activity.setBottomBarVisible(false);
        }
    }
}
