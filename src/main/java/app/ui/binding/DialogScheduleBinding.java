/*
 * Binds the dialog_scldule layout, exposing its root FrameLayout, a message TextView and two
 * TextViews, btn_sc_continue and btn_sc_stop. inflate builds the tree and hands it to bind, which
 * resolves the three children in order and throws if any one is absent.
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

import com.purple.iptv.smart.oneplayer.R;

public final class DialogScheduleBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView btnScContinue;

    @NonNull
    public final TextView btnScStop;

    @NonNull
    public final TextView textMsg;

    /**
     * Assigns the views without checks; bind is what ensures each was found before calling this.
     */
    public DialogScheduleBinding(@NonNull FrameLayout rootView,
                                 @NonNull TextView btnScContinue,
                                 @NonNull TextView btnScStop,
                                 @NonNull TextView textMsg) {
        this.root = rootView;
        this.btnScContinue = btnScContinue;
        this.btnScStop = btnScStop;
        this.textMsg = textMsg;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogScheduleBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached, with parent used only for layout params. When
        // attachToParent is true it is added by hand, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_scldule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogScheduleBinding bind(@NonNull View rootView) {
        // id tracks the current lookup. For example, if btn_sc_continue is found but btn_sc_stop
        // is not, the break leaves id at btn_sc_stop and that name goes into the exception.
        int id;
        missingId: {
            id = R.id.btn_sc_continue;
            TextView btnScContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnScContinue == null) {
                break missingId;
            }

            id = R.id.btn_sc_stop;
            TextView btnScStop = ViewBindings.findChildViewById(rootView, id);
            if (btnScStop == null) {
                break missingId;
            }

            id = R.id.text_msg;
            TextView textMsg = ViewBindings.findChildViewById(rootView, id);
            if (textMsg == null) {
                break missingId;
            }

            // Only reached once all three lookups returned views; the cast requires the layout
            // root to be a FrameLayout.
            return new DialogScheduleBinding((FrameLayout) rootView, btnScContinue, btnScStop, textMsg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
