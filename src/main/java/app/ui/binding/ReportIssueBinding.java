/*
 * Binds the report-issue dialog: a FrameLayout root with cancel and OK buttons, description and
 * email fields, a header title, a linear container and two text labels. bind checks the eight
 * views in a fixed order and throws a NullPointerException naming the first missing id; inflate
 * builds the dialog layout and passes it to bind. The first two ids come from the imported R
 * class, while the other six and the layout come from the fully qualified R class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fof.android.vlcplayer.R;

public final class ReportIssueBinding implements ViewBinding {
    @NonNull public final FrameLayout root;
    @NonNull public final TextView cancelButton;
    @NonNull public final EditText description;
    @NonNull public final EditText email;
    @NonNull public final TextView headerTitle;
    @NonNull public final LinearLayout linearContainer;
    @NonNull public final TextView okButton;
    @NonNull public final TextView rememberText;
    @NonNull public final TextView requestNameText;

    /**
     * Parameters run cancel, ok, description, email, header, container, remember, request name,
     * which differs from the field declaration order, so callers must follow this list rather than
     * the fields.
     */
    public ReportIssueBinding(@NonNull FrameLayout root,
                              @NonNull TextView cancelButton,
                              @NonNull TextView okButton,
                              @NonNull EditText description,
                              @NonNull EditText email,
                              @NonNull TextView headerTitle,
                              @NonNull LinearLayout linearContainer,
                              @NonNull TextView rememberText,
                              @NonNull TextView requestNameText) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.okButton = okButton;
        this.description = description;
        this.email = email;
        this.headerTitle = headerTitle;
        this.linearContainer = linearContainer;
        this.rememberText = rememberText;
        this.requestNameText = requestNameText;
    }

    @Override @NonNull public FrameLayout getRoot() { return root; }

    @NonNull
    public static ReportIssueBinding bind(@NonNull View view) {
        // Set just before each lookup so that, after a break, it still names the view that was not
        // found.
        int id;
        // Leaving this block means a required view is missing; id holds its resource id.
        MISSING_ID: {
        id = R.id.btn_cancel;
        TextView cancelButton = ViewBindings.findChildViewById(view, id);
        if (cancelButton == null) break MISSING_ID;
        id = R.id.btn_ok;
        TextView okButton = ViewBindings.findChildViewById(view, id);
        if (okButton == null) break MISSING_ID;
        // From here on, ids are read from the fully qualified R class instead of the imported one.
        id = com.purple.iptv.smart.oneplayer.R.id.et_des;
        EditText description = ViewBindings.findChildViewById(view, id);
        if (description == null) break MISSING_ID;
        id = com.purple.iptv.smart.oneplayer.R.id.et_email;
        EditText email = ViewBindings.findChildViewById(view, id);
        if (email == null) break MISSING_ID;
        id = com.purple.iptv.smart.oneplayer.R.id.header_simple_recording;
        TextView headerTitle = ViewBindings.findChildViewById(view, id);
        if (headerTitle == null) break MISSING_ID;
        id = com.purple.iptv.smart.oneplayer.R.id.sf_linear;
        LinearLayout linearContainer = ViewBindings.findChildViewById(view, id);
        if (linearContainer == null) break MISSING_ID;
        id = com.purple.iptv.smart.oneplayer.R.id.txt_remember;
        TextView rememberText = ViewBindings.findChildViewById(view, id);
        if (rememberText == null) break MISSING_ID;
        id = com.purple.iptv.smart.oneplayer.R.id.txtreq_name;
        TextView requestNameText = ViewBindings.findChildViewById(view, id);
        if (requestNameText == null) break MISSING_ID;
        // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
        // root is not a FrameLayout.
        return new ReportIssueBinding((FrameLayout) view, cancelButton, okButton, description, email, headerTitle,
                linearContainer, rememberText, requestNameText);
        }
        // For example, with only the email field absent, the three checks before it pass and the
        // message names et_email.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ReportIssueBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the root detached and without parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }
    @NonNull
    public static ReportIssueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.purple.iptv.smart.oneplayer.R.layout.dialog_reportissue, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
