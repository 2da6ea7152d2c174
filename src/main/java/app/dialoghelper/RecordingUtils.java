/*
 * Sends a LiveChannelModel or LiveChannelModel247 stream to the recording plugin as an ACTION_SEND
 * intent. It also shows two dialogs: a parental PIN prompt checked against the stored PIN, and a
 * plain confirm prompt. Both dialogs close themselves before calling back, so callers never need
 * to dismiss them.
 */
package app.dialoghelper;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;

import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.LiveChannelModel;
import com.ixsalin.iptv.android.models.LiveChannelModel247;

import com.purple.iptv.smart.oneplayer.R;

import app.constants.PluginPackages;
import app.ui.binding.DialogDeleteAlertBinding;
import app.ui.binding.DialogParentalControlBinding;
import helper.DialogHelper;

/** Starts recordings in the recording plugin; asks for the parental PIN and for confirmations. */
public final class RecordingUtils {
    private RecordingUtils() {
    }

    public static void startChannelRecording(Context context, LiveChannelModel channel, String name, String url, ConnectionInfoModel connection) {
        // The two entry points differ only in channel type. Each reads the stream id and passes
        // everything else through unchanged.
        startRecording(context, channel.getStream_id(), name, url, connection);
    }

    public static void startRecording247(Context context, LiveChannelModel247 channel, String name, String url, ConnectionInfoModel connection) {
        startRecording(context, channel.getStream_id(), name, url, connection);
    }

    /** The plugin records the stream into the recording folder. */
    private static void startRecording(Context context, String streamId, String name, String url, ConnectionInfoModel connection) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(PluginPackages.PKGFORRECORDING);
        intent.setType("video/*");
        intent.putExtra("pkgname", context.getPackageName());
        // The storage path is read from the preferences at call time, so a path changed in
        // settings applies to the next recording.
        intent.putExtra("path", MyApplication.getInstance().getPrefManager().getStoragePath());
        intent.putExtra("name", name);
        intent.putExtra("url", url);
        intent.putExtra("stream_id", streamId);
        intent.putExtra("connectionInfoModel", connection);
        // startActivity is not wrapped, so if no activity matches the package, the
        // ActivityNotFoundException reaches the caller.
        context.startActivity(intent);
    }

    /** Asks for the parental PIN; the callback's onConfirm runs only when it is the stored one. */
    public static void showConfirmDialog(Context context, DialogCallback callback) {
        Dialog dialog = new Dialog(context, R.style.ThemeDialog);
        DialogParentalControlBinding binding = DialogParentalControlBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        binding.btnOk.setOnClickListener(v -> {
            // The entry must equal the stored PIN exactly. On a mismatch an error shows on the
            // field and the dialog stays open for another try.
            if (binding.etPassword.getText().toString().equals(MyApplication.getInstance().getPrefManager().getParentalPin())) {
                // The dialog is dismissed before onConfirm, so the dialog handed to the callback
                // is already closed.
                dialog.dismiss();
                callback.onConfirm(dialog);
            } else {
                binding.etPassword.setError(context.getString(R.string.parental_wrong_pin));
            }
        });
        binding.btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
            callback.onCancel(dialog);
        });
        dialog.show();
    }

    /** Asks to confirm the message; only a confirmation is answered. */
    public static void showDialog(Context context, String message, DialogHelper.DialogCallbacks.OnConfirmListener listener) {
        Dialog dialog = new Dialog(context, R.style.ThemeDialog);
        DialogDeleteAlertBinding binding = DialogDeleteAlertBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        binding.textInstruction.setText(message);
        binding.btnOk.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onConfirm(dialog);
        });
        // Cancel only dismisses, and the listener hears nothing, so a cancel looks the same to the
        // caller as a back press.
        binding.btnCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
