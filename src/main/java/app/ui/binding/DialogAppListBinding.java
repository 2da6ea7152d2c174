/*
 * Binds the app-list dialog layout: a FrameLayout root holding an OK button text, a header text, a
 * Leanback VerticalGridView and a divider view. inflate creates the tree from the layout, attaches
 * it to the parent only on request and passes it to bind. bind resolves the four children by id in
 * order and throws a NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fof.android.vlcplayer.R;

public final class DialogAppListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView btnOk;

    @NonNull
    public final TextView headerTitle;

    @NonNull
    public final VerticalGridView appsList;

    @NonNull
    public final View dividerView;

    /**
     * Constructor names mirror the layout ids: header_simple_recording, rv_appsdialog and views
     * are stored as headerTitle, appsList and dividerView.
     */
    public DialogAppListBinding(@NonNull FrameLayout rootView, @NonNull TextView btnOk,
            @NonNull TextView headerSimpleRecording, @NonNull VerticalGridView rvAppsdialog,
            @NonNull View views) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.headerTitle = headerSimpleRecording;
        this.appsList = rvAppsdialog;
        this.dividerView = views;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAppListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAppListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the parent supply layout params, and
        // addView below attaches only when asked.
        View root = inflater.inflate(com.purple.iptv.smart.oneplayer.R.layout.dialog_app_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAppListBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view breaks out with its id.
        int id;
        missingId: {
            // This id comes from the R class imported at the top of the file, unlike the layout
            // and the other three ids, which use the fully qualified R class; a missing view under
            // it is reported like any other.
            id = R.id.btn_ok;
            TextView btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = com.purple.iptv.smart.oneplayer.R.id.header_simple_recording;
            TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
            if (headerTitle == null) {
                break missingId;
            }

            id = com.purple.iptv.smart.oneplayer.R.id.rv_appsdialog;
            VerticalGridView appsList = ViewBindings.findChildViewById(rootView, id);
            if (appsList == null) {
                break missingId;
            }

            id = com.purple.iptv.smart.oneplayer.R.id.views;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // The root is cast, not looked up, so a layout whose root is not a FrameLayout fails
            // here with ClassCastException.
            return new DialogAppListBinding((FrameLayout) rootView, btnOk, headerTitle, appsList,
                    dividerView);
        }
        // id still holds the failed lookup because every exit from the block other than the return
        // is a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
