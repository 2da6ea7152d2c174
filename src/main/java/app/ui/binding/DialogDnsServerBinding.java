/*
 * Binds the DNS server dialog layout: a FrameLayout root containing an inner frame, a RecyclerView
 * list, cancel and OK texts, and a title text. inflate builds the tree, optionally attaches it,
 * and delegates to bind. bind resolves the five children by id in a fixed order and stops at the
 * first null with a NullPointerException naming that id. Unlike the card and onboarding bindings,
 * no field here reuses the root view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.purple.iptv.smart.oneplayer.R;

public final class DialogDnsServerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout frameSp;

    @NonNull
    public final RecyclerView recyclerSf;

    @NonNull
    public final TextView spBtnCancel;

    @NonNull
    public final TextView spBtnOk;

    @NonNull
    public final TextView titleName;

    /**
     * txttitlename is stored as titleName; the other parameters keep their layout id names.
     */
    public DialogDnsServerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameSp,
            @NonNull RecyclerView recyclerSf, @NonNull TextView spBtnCancel,
            @NonNull TextView spBtnOk, @NonNull TextView txttitlename) {
        this.rootView = rootView;
        this.frameSp = frameSp;
        this.recyclerSf = recyclerSf;
        this.spBtnCancel = spBtnCancel;
        this.spBtnOk = spBtnOk;
        this.titleName = txttitlename;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDnsServerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDnsServerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the parent only shapes the layout params, and addView does the
        // attach when asked.
        View root = inflater.inflate(R.layout.dialog_dnsserver, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDnsServerBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view breaks out with its id.
        int id;
        // All five lookups must succeed before the return is reached; e.g. if only sp_btn_ok is
        // absent, frame_sp through sp_btn_cancel pass and the break leaves txttitlename unchecked.
        missingId: {
            id = R.id.frame_sp;
            FrameLayout frameSp = ViewBindings.findChildViewById(rootView, id);
            if (frameSp == null) {
                break missingId;
            }

            id = R.id.recycler_sf;
            RecyclerView recyclerSf = ViewBindings.findChildViewById(rootView, id);
            if (recyclerSf == null) {
                break missingId;
            }

            id = R.id.sp_btn_cancel;
            TextView spBtnCancel = ViewBindings.findChildViewById(rootView, id);
            if (spBtnCancel == null) {
                break missingId;
            }

            id = R.id.sp_btn_ok;
            TextView spBtnOk = ViewBindings.findChildViewById(rootView, id);
            if (spBtnOk == null) {
                break missingId;
            }

            id = R.id.txttitlename;
            TextView titleName = ViewBindings.findChildViewById(rootView, id);
            if (titleName == null) {
                break missingId;
            }

            // The root is cast, not searched, because findChildViewById looks only at descendants;
            // a root that is not a FrameLayout throws ClassCastException.
            return new DialogDnsServerBinding((FrameLayout) rootView, frameSp, recyclerSf,
                    spBtnCancel, spBtnOk, titleName);
        }
        // getResourceName yields a package:id/entry name for the failed id, and throws
        // Resources.NotFoundException instead if the resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
