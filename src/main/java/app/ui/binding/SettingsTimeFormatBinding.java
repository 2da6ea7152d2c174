/*
 * Gives the time-format settings screen typed access to fifteen views of
 * fragment_settings_time_format: the root FrameLayout, a dropdown icon, layout containers, a time
 * zone spinner, a RecyclerView and several text labels. inflate creates the tree from that layout
 * and passes it to bind. bind resolves fourteen child IDs in a fixed order and either builds the
 * binding or throws NullPointerException naming the first ID not found. bind and inflate return a
 * binding only when every lookup succeeded.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.purple.iptv.smart.oneplayer.R;

public final class SettingsTimeFormatBinding implements ViewBinding {

    /**
     * Holds the same object that was passed to bind, cast to FrameLayout; getRoot returns it.
     */
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ImageView dropdown;

    @NonNull
    public final FrameLayout framePlayerSelection;

    @NonNull
    public final LinearLayout llListFormat;

    @NonNull
    public final LinearLayout llListFormat1;

    /**
     * Bound from the mytimezonespinner ID, whose name differs from the field's.
     */
    @NonNull
    public final Spinner timeZoneSpinner;

    @NonNull
    public final RecyclerView recyclerSf;

    @NonNull
    public final RelativeLayout rlTimeZone;

    /**
     * Bound from the tv_ ID.
     */
    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvBtnBack;

    @NonNull
    public final TextView tvBtnReset;

    @NonNull
    public final TextView tvChangeTimeZone;

    @NonNull
    public final TextView tvNoFormat;

    @NonNull
    public final TextView tvResetTimeZone;

    @NonNull
    public final TextView txtTimeZoneName;

    /**
     * Stores the given views as they are, without checks. Only bind confirms that each argument
     * was actually found in the layout.
     */
    public SettingsTimeFormatBinding(@NonNull FrameLayout root, @NonNull ImageView dropdown,
                                     @NonNull FrameLayout framePlayerSelection, @NonNull LinearLayout llListFormat,
                                     @NonNull LinearLayout llListFormat1, @NonNull Spinner timeZoneSpinner,
                                     @NonNull RecyclerView recyclerSf, @NonNull RelativeLayout rlTimeZone,
                                     @NonNull TextView tvTitle, @NonNull TextView tvBtnBack,
                                     @NonNull TextView tvBtnReset, @NonNull TextView tvChangeTimeZone,
                                     @NonNull TextView tvNoFormat, @NonNull TextView tvResetTimeZone,
                                     @NonNull TextView txtTimeZoneName) {
        this.root = root;
        this.dropdown = dropdown;
        this.framePlayerSelection = framePlayerSelection;
        this.llListFormat = llListFormat;
        this.llListFormat1 = llListFormat1;
        this.timeZoneSpinner = timeZoneSpinner;
        this.recyclerSf = recyclerSf;
        this.rlTimeZone = rlTimeZone;
        this.tvTitle = tvTitle;
        this.tvBtnBack = tvBtnBack;
        this.tvBtnReset = tvBtnReset;
        this.tvChangeTimeZone = tvChangeTimeZone;
        this.tvNoFormat = tvNoFormat;
        this.tvResetTimeZone = tvResetTimeZone;
        this.txtTimeZoneName = txtTimeZoneName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static SettingsTimeFormatBinding bind(@NonNull View rootView) {

        // Set before each lookup so that, after a break, it still holds the ID that failed.
        int id;
        // Each null result breaks out of this labelled block, skipping the constructor call and
        // reaching the exception. For example, if tv_btn_back is absent, the lookups from dropdown
        // through tv_ succeed, id is left at tv_btn_back, and the message names that resource. Any
        // later missing views go unreported until this one exists.
        missingId:
        {
            id = R.id.dropdown;
            ImageView dropdown = ViewBindings.findChildViewById(rootView, id);
            if (dropdown == null) {
                break missingId;
            }

            id = R.id.frame_player_selection;
            FrameLayout framePlayerSelection = ViewBindings.findChildViewById(rootView, id);
            if (framePlayerSelection == null) {
                break missingId;
            }

            id = R.id.ll_list_format;
            LinearLayout llListFormat = ViewBindings.findChildViewById(rootView, id);
            if (llListFormat == null) {
                break missingId;
            }

            id = R.id.ll_list_format1;
            LinearLayout llListFormat1 = ViewBindings.findChildViewById(rootView, id);
            if (llListFormat1 == null) {
                break missingId;
            }

            id = R.id.mytimezonespinner;
            Spinner timeZoneSpinner = ViewBindings.findChildViewById(rootView, id);
            if (timeZoneSpinner == null) {
                break missingId;
            }

            id = R.id.recycler_sf;
            RecyclerView recyclerSf = ViewBindings.findChildViewById(rootView, id);
            if (recyclerSf == null) {
                break missingId;
            }

            id = R.id.rlTimeZone;
            RelativeLayout rlTimeZone = ViewBindings.findChildViewById(rootView, id);
            if (rlTimeZone == null) {
                break missingId;
            }

            id = R.id.tv_;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_btn_back;
            TextView tvBtnBack = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnBack == null) {
                break missingId;
            }

            id = R.id.tv_btn_reset;
            TextView tvBtnReset = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnReset == null) {
                break missingId;
            }

            id = R.id.tv_changetimezone;
            TextView tvChangeTimeZone = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeTimeZone == null) {
                break missingId;
            }

            id = R.id.tv_no_format;
            TextView tvNoFormat = ViewBindings.findChildViewById(rootView, id);
            if (tvNoFormat == null) {
                break missingId;
            }

            id = R.id.tv_resettimezone;
            TextView tvResetTimeZone = ViewBindings.findChildViewById(rootView, id);
            if (tvResetTimeZone == null) {
                break missingId;
            }

            id = R.id.txtTimeZoneName;
            TextView txtTimeZoneName = ViewBindings.findChildViewById(rootView, id);
            if (txtTimeZoneName == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups returned a view. The cast throws
            // ClassCastException if the layout root is not a FrameLayout.
            return new SettingsTimeFormatBinding((FrameLayout) rootView, dropdown, framePlayerSelection, llListFormat,
                    llListFormat1, timeZoneSpinner, recyclerSf, rlTimeZone, tvTitle, tvBtnBack, tvBtnReset,
                    tvChangeTimeZone, tvNoFormat, tvResetTimeZone, txtTimeZoneName);
        }
        // getResourceName turns the numeric ID into its package:type/entry form, so the message
        // shows a readable name instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SettingsTimeFormatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // parent still supplies layout params when not attaching. Passing false makes inflate
        // return the new root itself rather than the parent, which is what bind must receive.
        View root = inflater.inflate(R.layout.fragment_settings_time_format, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsTimeFormatBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout params and stays detached until
        // the caller adds it.
        return inflate(inflater, null, false);
    }
}
