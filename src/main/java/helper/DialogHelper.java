package helper;

import android.app.Dialog;

public final class DialogHelper {
    private DialogHelper() {
    }

    public static class DialogCallbacks {
        public interface OnConfirmListener {
            void onConfirm(Dialog dialog);
        }
    }
}
