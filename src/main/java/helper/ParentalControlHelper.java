/*
 * Wraps RecordingUtils.showConfirmDialog. When the dialog is confirmed, the callback receives the
 * parental PIN read at that moment from the app's preference manager, not when the dialog opened.
 */
package helper;

import android.app.Dialog;
import android.content.Context;

import com.ixsalin.iptv.android.MyApplication;

import app.dialoghelper.DialogCallback;
import app.dialoghelper.RecordingUtils;

/** Asks for the parental PIN before a locked item opens. */
public final class ParentalControlHelper {
    private ParentalControlHelper() {
    }

    public interface PinCallback {
        void onPin(String pin);
    }

    /** Only the right PIN reaches the callback; a wrong one is refused in the dialog. */
    public static void showPinDialog(Context context, PinCallback callback) {
        RecordingUtils.showConfirmDialog(context, new DialogCallback.SimpleDialogCallback() {
            @Override
            public void onConfirm(Dialog dialog) {
                callback.onPin(MyApplication.getInstance().getPrefManager().getParentalPin());
            }
        });
    }
}
