/*
 * Stand-in for the support library's alert dialog builder (android.support.v7.a.p), which no
 * registry serves as a jar: it hands on to the framework's AlertDialog.Builder.
 */
package android.support.v7.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class p {
    private final AlertDialog.Builder builder;

    public p(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    /** Title. */
    public p a(CharSequence title) {
        builder.setTitle(title);
        return this;
    }

    /** Multi-choice items from an array resource. */
    public p a(int itemsId, boolean[] checkedItems, DialogInterface.OnMultiChoiceClickListener listener) {
        builder.setMultiChoiceItems(itemsId, checkedItems, listener);
        return this;
    }

    /** Positive button. */
    public p a(int textId, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(textId, listener);
        return this;
    }

    /** Negative button. */
    public p b(int textId, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(textId, listener);
        return this;
    }

    /** Creates the dialog. */
    public AlertDialog b() {
        return builder.create();
    }
}
