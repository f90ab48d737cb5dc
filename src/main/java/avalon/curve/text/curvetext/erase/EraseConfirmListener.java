/*
 * Handles the OK button by passing the shared list of checked positions to the activity's
 * listener, then dismissing the dialog.
 */
package avalon.curve.text.curvetext.erase;

import android.content.DialogInterface;

import java.util.ArrayList;

class EraseConfirmListener implements DialogInterface.OnClickListener {
    final EraseChoiceDialog dialog;
    private final ArrayList selected;

    EraseConfirmListener(EraseChoiceDialog eraseChoiceDialog, ArrayList selected) {
        this.dialog = eraseChoiceDialog;
        this.selected = selected;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int position) {
        // This is the same list instance the choice listener has been editing.
        dialog.listener.onErase(selected);
        dialog.dismiss();
    }
}
