/*
 * Handles the cancel button by dismissing the dialog without calling the erase listener, so no
 * positions are reported.
 */
package avalon.curve.text.curvetext.erase;

import android.content.DialogInterface;

class EraseCancelListener implements DialogInterface.OnClickListener {
    final EraseChoiceDialog dialog;

    EraseCancelListener(EraseChoiceDialog eraseChoiceDialog) {
        this.dialog = eraseChoiceDialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int position) {
        dialog.dismiss();
    }
}
