/*
 * Inflates or wraps the dialog_channel_reporting layout and exposes its root FrameLayout and five
 * child views as final fields. Both inflate overloads end in bind, which looks up each child by id
 * and stops at the first absent one, so an instance built through bind holds all five views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fof.android.vlcplayer.R;

public final class ChannelReportingDialogBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnOk;

    @NonNull
    public final EditText etDes;

    @NonNull
    public final TextView headerSimpleRecording;

    @NonNull
    public final TextView txtIssueType;

    /**
     * Stores the views exactly as passed, with no lookups or null checks; bind is the path that
     * first confirms each view exists.
     */
    public ChannelReportingDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
            @NonNull TextView btnOk, @NonNull EditText etDes,
            @NonNull TextView headerSimpleRecording, @NonNull TextView txtIssueType) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.etDes = etDes;
        this.headerSimpleRecording = headerSimpleRecording;
        this.txtIssueType = txtIssueType;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChannelReportingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root's XML layout params are not resolved against any
        // container, and nothing gets attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChannelReportingDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout id comes from the fully named R class, while bind also reads ids from the
        // imported one. Inflation always passes false for attach, so the parent only supplies
        // layout params and attaching happens by hand below.
        View root = inflater.inflate(com.purple.iptv.smart.oneplayer.R.layout.dialog_channel_reporting,
                parent, false);
        if (attachToParent) {
            // This runs only when attachToParent is true, and parent must then be non-null or this
            // call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChannelReportingDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Each lookup stores its id before the null check, so a break leaves id naming the first
        // view missing in this order. For example, if btn_ok and et_des are both absent, the
        // message names btn_ok.
        missingId: {
            id = R.id.btn_cancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_ok;
            TextView btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = com.purple.iptv.smart.oneplayer.R.id.et_des;
            EditText etDes = ViewBindings.findChildViewById(rootView, id);
            if (etDes == null) {
                break missingId;
            }

            id = com.purple.iptv.smart.oneplayer.R.id.header_simple_recording;
            TextView headerSimpleRecording = ViewBindings.findChildViewById(rootView, id);
            if (headerSimpleRecording == null) {
                break missingId;
            }

            id = com.purple.iptv.smart.oneplayer.R.id.txt_issue_type;
            TextView txtIssueType = ViewBindings.findChildViewById(rootView, id);
            if (txtIssueType == null) {
                break missingId;
            }

            // This is reached only after all five lookups succeed. The cast throws
            // ClassCastException if the root is not a FrameLayout.
            return new ChannelReportingDialogBinding((FrameLayout) rootView, btnCancel, btnOk,
                    etDes, headerSimpleRecording, txtIssueType);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
