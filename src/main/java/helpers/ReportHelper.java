/*
 * Builds a themed dialog from the ReportIssueBinding layout each time it is shown. OK sends one
 * app_report analytics event that joins the connection's friendly name, the source, the
 * description and the email with " | ", leaving an empty last part when no email is typed. It then
 * shows a toast and closes the dialog; Cancel only closes it.
 */
package helpers;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Toast;

import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.purple.iptv.smart.oneplayer.R;

import app.ui.binding.ReportIssueBinding;
import common.AnalyticsHelper;

/** The dialog where the user describes a problem with the app. */
public class ReportHelper {
    public void showReport(Activity activity, ConnectionInfoModel connection, String source) {
        Dialog dialog = new Dialog(activity, R.style.ThemeDialog);
        ReportIssueBinding binding = ReportIssueBinding.inflate(activity.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        binding.okButton.setOnClickListener(v -> {
            AnalyticsHelper.getInstance().trackEvent("app_report", connection.getFriendly_name() + " | " + source + " | "
                    + binding.description.getText() + " | " + binding.email.getText());
            Toast.makeText(activity, R.string.channel_report_sent, Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        });
        binding.cancelButton.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
