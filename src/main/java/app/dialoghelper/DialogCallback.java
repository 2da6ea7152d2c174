/*
 * Defines the two answers to a confirm dialog, each passing the dialog itself;
 * SimpleDialogCallback leaves only onConfirm to implement.
 */
package app.dialoghelper;

import android.app.Dialog;

/** The answer to a confirm dialog. */
public interface DialogCallback {
    void onConfirm(Dialog dialog);

    void onCancel(Dialog dialog);

    /** A callback that does nothing on cancel. */
    abstract class SimpleDialogCallback implements DialogCallback {
        @Override
        public void onCancel(Dialog dialog) {
        }
    }
}
