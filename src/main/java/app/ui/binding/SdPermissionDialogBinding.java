/*
 * Gives code typed access to the dialog_sd_permission layout: its root FrameLayout, two button
 * TextViews, a header and an instruction text. The inflate overloads build the view tree and pass
 * it to bind. bind looks up each child by ID and either returns a filled binding or throws, naming
 * the first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fof.android.vlcplayer.R;

public final class SdPermissionDialogBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnOk;

    @NonNull
    public final TextView headerSimpleRecording;

    @NonNull
    public final TextView textInstruction;

    public SdPermissionDialogBinding(@NonNull FrameLayout root, @NonNull TextView btnCancel, @NonNull TextView btnOk,
                                     @NonNull TextView headerSimpleRecording, @NonNull TextView textInstruction) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.headerSimpleRecording = headerSimpleRecording;
        this.textInstruction = textInstruction;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static SdPermissionDialogBinding bind(@NonNull View rootView) {

        // Set before each lookup, so after a break it still holds the ID whose view was absent.
        int id;
        // A null lookup breaks out of this block and skips the return. Lookups run in order, so if
        // both btn_ok and text_instruction are absent, the message names only btn_ok.
        missingId:
        {
            // btn_cancel and btn_ok resolve through the imported R class. The other two IDs and
            // the layout are named through the fully qualified R class.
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

            id = com.purple.iptv.smart.oneplayer.R.id.header_simple_recording;
            TextView headerSimpleRecording = ViewBindings.findChildViewById(rootView, id);
            if (headerSimpleRecording == null) {
                break missingId;
            }

            id = com.purple.iptv.smart.oneplayer.R.id.text_instruction;
            TextView textInstruction = ViewBindings.findChildViewById(rootView, id);
            if (textInstruction == null) {
                break missingId;
            }

            // The root is cast only after every child is found. A root that is not a FrameLayout
            // throws ClassCastException here.
            return new SdPermissionDialogBinding((FrameLayout) rootView, btnCancel, btnOk, headerSimpleRecording,
                    textInstruction);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SdPermissionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Inflating with attachToRoot false returns the new root rather than the parent, so bind
        // always receives the layout's own root.
        View root = inflater.inflate(com.purple.iptv.smart.oneplayer.R.layout.dialog_sd_permission, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SdPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
