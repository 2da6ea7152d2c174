/*
 * Binds the device type dialog layout. inflate builds the view tree from dialog_device_type, and
 * bind finds five required children under the root, failing fast if any is absent. The result
 * exposes those children as final fields alongside the FrameLayout root. The button ids come from
 * the imported R class, while the layout and the remaining three ids use the fully qualified one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fof.android.vlcplayer.R;

/**
 * View binding for the {@code dialog_device_type} layout.
 */
public final class DeviceTypeDialogBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnOk;

    @NonNull
    public final LinearLayout llMobile;

    @NonNull
    public final LinearLayout llTv;

    @NonNull
    public final TextView textIns;

    /**
     * Stores the given views without checking them. bind is the path that verifies each one exists
     * before calling this.
     */
    public DeviceTypeDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
            @NonNull TextView btnOk, @NonNull LinearLayout llMobile, @NonNull LinearLayout llTv,
            @NonNull TextView textIns) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.llMobile = llMobile;
        this.llTv = llTv;
        this.textIns = textIns;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params, and attaching happens below. Calling with
        // attachToParent true and a null parent fails at addView.
        View root = inflater.inflate(com.purple.iptv.smart.oneplayer.R.layout.dialog_device_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceTypeDialogBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and the first missing view throws, so the message names only
        // that id. For example, a layout lacking both btn_ok and ll_tv reports btn_ok.
        TextView btnCancel = ViewBindings.findChildViewById(rootView, R.id.btn_cancel);
        if (btnCancel == null) {
            id = R.id.btn_cancel;
            // getResourceName yields the package:type/entry form, giving messages such as Missing
            // required view with ID: <package>:id/btn_cancel.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView btnOk = ViewBindings.findChildViewById(rootView, R.id.btn_ok);
        if (btnOk == null) {
            id = R.id.btn_ok;
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        LinearLayout llMobile = ViewBindings.findChildViewById(rootView, com.purple.iptv.smart.oneplayer.R.id.ll_mobile);
        if (llMobile == null) {
            id = com.purple.iptv.smart.oneplayer.R.id.ll_mobile;
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        LinearLayout llTv = ViewBindings.findChildViewById(rootView, com.purple.iptv.smart.oneplayer.R.id.ll_tv);
        if (llTv == null) {
            id = com.purple.iptv.smart.oneplayer.R.id.ll_tv;
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView textIns = ViewBindings.findChildViewById(rootView, com.purple.iptv.smart.oneplayer.R.id.text_ins);
        if (textIns == null) {
            id = com.purple.iptv.smart.oneplayer.R.id.text_ins;
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Casting the root throws ClassCastException if the bound view is not a FrameLayout, and
        // this happens only after all five lookups have passed.
        return new DeviceTypeDialogBinding((FrameLayout) rootView, btnCancel, btnOk, llMobile,
                llTv, textIns);
    }
}
