/*
 * Gives typed, non-null references to the views of a dialog layout: two EditTexts (etUserName and
 * etPass), the btnOk and btnCancel TextViews and three other TextViews. inflate builds the view
 * tree from the layout resource and hands its root to bind. bind finds every child by id and
 * either returns a fully populated binding or throws, naming the first id it could not find.
 * Callers take the root from getRoot to show it, then reach the views through the public fields;
 * the binding keeps no other state.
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

public final class DialogVpnUserpassBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnOk;

    @NonNull
    public final EditText etPass;

    @NonNull
    public final EditText etUserName;

    @NonNull
    public final TextView headerSimpleRecording;

    @NonNull
    public final TextView txtReqName;

    @NonNull
    public final TextView txtReqName1;

    /**
     * Stores the views exactly as given and checks none of them, so a caller other than bind must
     * supply non-null views itself.
     */
    public DialogVpnUserpassBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
            @NonNull TextView btnOk, @NonNull EditText etPass, @NonNull EditText etUserName,
            @NonNull TextView headerSimpleRecording, @NonNull TextView txtReqName,
            @NonNull TextView txtReqName1) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.etPass = etPass;
        this.etUserName = etUserName;
        this.headerSimpleRecording = headerSimpleRecording;
        this.txtReqName = txtReqName;
        this.txtReqName1 = txtReqName1;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVpnUserpassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVpnUserpassBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for that container.
        // Attaching is left to the explicit addView below, so it happens at most once. When
        // attachToParent is true, parent must not be null.
        View root = inflater.inflate(com.purple.iptv.smart.oneplayer.R.layout.dialog_vpn_userpass, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVpnUserpassBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by its resource name.
        int id;
        // Each failed lookup breaks out of this labeled block while id still holds the id just
        // tried, and lookups run in field order, so the first absent view is the one reported. For
        // example, if both et_pass and et_user_name are missing, only et_pass is named.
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

            id = com.purple.iptv.smart.oneplayer.R.id.et_pass;
            EditText etPass = ViewBindings.findChildViewById(rootView, id);
            if (etPass == null) {
                break missingId;
            }

            id = com.purple.iptv.smart.oneplayer.R.id.et_user_name;
            EditText etUserName = ViewBindings.findChildViewById(rootView, id);
            if (etUserName == null) {
                break missingId;
            }

            id = com.purple.iptv.smart.oneplayer.R.id.header_simple_recording;
            TextView headerSimpleRecording = ViewBindings.findChildViewById(rootView, id);
            if (headerSimpleRecording == null) {
                break missingId;
            }

            id = com.purple.iptv.smart.oneplayer.R.id.txtreq_name;
            TextView txtReqName = ViewBindings.findChildViewById(rootView, id);
            if (txtReqName == null) {
                break missingId;
            }

            id = com.purple.iptv.smart.oneplayer.R.id.txtreq_name1;
            TextView txtReqName1 = ViewBindings.findChildViewById(rootView, id);
            if (txtReqName1 == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a FrameLayout; any other root type fails here
            // with a ClassCastException rather than the missing-view message.
            return new DialogVpnUserpassBinding((FrameLayout) rootView, btnCancel, btnOk, etPass,
                    etUserName, headerSimpleRecording, txtReqName, txtReqName1);
        }
        // Turns the numeric id into its full resource name, of the form package:id/et_pass, so the
        // message shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
