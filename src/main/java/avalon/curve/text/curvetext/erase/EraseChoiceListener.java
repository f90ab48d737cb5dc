/*
 * Keeps the shared list in step with the dialog's checkboxes, adding a position when its item is
 * checked and removing it when unchecked.
 */
package avalon.curve.text.curvetext.erase;

import android.content.DialogInterface;

import java.util.ArrayList;

class EraseChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    final EraseChoiceDialog dialog;
    private final ArrayList selected;

    EraseChoiceListener(EraseChoiceDialog eraseChoiceDialog, ArrayList selected) {
        this.dialog = eraseChoiceDialog;
        this.selected = selected;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int position, boolean isChecked) {
        if (isChecked) {
            selected.add(Integer.valueOf(position));
        } else if (selected.contains(Integer.valueOf(position))) {
            // Boxing to Integer makes remove match the value, not an index; e.g. removing position
            // 2 from [5, 2] leaves [5].
            selected.remove(Integer.valueOf(position));
        }
    }
}
