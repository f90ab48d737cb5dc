/*
 * Shows a multi-choice dialog of erase options and reports the checked positions to the hosting
 * activity. onAttach requires the activity to implement OnEraseListener. One list is shared by the
 * choice listener, which edits it as boxes change, and the confirm listener, which hands it to the
 * activity.
 */
package avalon.curve.text.curvetext.erase;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import avalon.curve.text.curvetext.R;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class EraseChoiceDialog extends DialogFragment {
    public OnEraseListener listener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            this.listener = (OnEraseListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(new StringBuilder(String.valueOf(activity.toString())).append(" must implement OnCompleteListener").toString());
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // Starts empty, since the null checked-items array leaves every option unchecked at first.
        ArrayList selected = new ArrayList();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Choice erase").setMultiChoiceItems(R.array.choiceErase, null, new EraseChoiceListener(this, selected)).setPositiveButton(R.string.ok, new EraseConfirmListener(this, selected)).setNegativeButton(R.string.cancel, new EraseCancelListener(this));
        return builder.create();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // getDialog is null when the fragment is not shown as a dialog; otherwise taps outside the
        // dialog no longer dismiss it.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(false);
        }
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }
}
