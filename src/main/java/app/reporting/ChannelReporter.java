/*
 * Both report overloads reduce a channel model to its name and stream id, then funnel into one
 * private method that builds and shows a themed dialog. The first channel_issues entry is the
 * issue field's starting text and is left out of the list given to the issue popup. OK refuses to
 * submit while the field still shows that entry; otherwise it sends one analytics event and closes
 * the dialog.
 */
package app.reporting;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.LiveChannelModel;
import com.ixsalin.iptv.android.models.LiveChannelModel247;
import com.purple.iptv.smart.oneplayer.R;

import java.util.Arrays;

import app.channel.classic.ClassicChannelAdapter;
import app.ui.binding.ChannelReportingDialogBinding;
import common.AnalyticsHelper;

/** The dialog that reports a channel's problem: an issue from the list and a description. */
public class ChannelReporter {
    public void report(LiveChannelModel channel, ConnectionInfoModel connection, Context context) {
        show(channel.getName(), channel.getStream_id(), connection, context);
    }

    public void report(LiveChannelModel247 channel, ConnectionInfoModel connection, Context context) {
        show(channel.getName(), channel.getStream_id(), connection, context);
    }

    private void show(String name, String streamId, ConnectionInfoModel connection, Context context) {
        Dialog dialog = new Dialog(context, R.style.ThemeDialog);
        ChannelReportingDialogBinding binding = ChannelReportingDialogBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        binding.headerSimpleRecording.setText(name);
        // Index 0 is read without a check, so channel_issues must hold at least one entry; with
        // exactly one, subList(1, length) hands the popup an empty list.
        String[] issues = context.getResources().getStringArray(R.array.channel_issues);
        binding.txtIssueType.setText(issues[0]);
        binding.txtIssueType.setOnClickListener(v ->
                ClassicChannelAdapter.showIssuePopup(binding.txtIssueType, Arrays.asList(issues).subList(1, issues.length), context));
        binding.btnCancel.setOnClickListener(v -> dialog.dismiss());
        binding.btnOk.setOnClickListener(v -> {
            String issue = binding.txtIssueType.getText().toString();
            // The comparison is by text, so the dialog stays open and the toast repeats the first
            // entry while the field still shows it.
            if (issue.equals(issues[0])) {
                Toast.makeText(context, issues[0], Toast.LENGTH_SHORT).show();
                return;
            }
            // The payload is one pipe-separated string of the connection's friendly name, the
            // channel name with the stream id in parentheses, the chosen issue, and the
            // description, which may be empty.
            AnalyticsHelper.getInstance().trackEvent("channel_report", connection.getFriendly_name() + " | " + name + " (" + streamId
                    + ") | " + issue + " | " + binding.etDes.getText());
            Toast.makeText(context, R.string.channel_report_sent, Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        });
        dialog.show();
    }
}
