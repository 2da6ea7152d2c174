/*
 * Binds the announcement card layout: a FrameLayout root holding an image, a name text, a
 * guideline, a date and a description. inflate builds the view tree without attaching it,
 * optionally adds it to the parent, then hands it to bind. bind looks up each required child by id
 * and fails with a NullPointerException naming the first one not found. The root is cast rather
 * than searched, and it fills both rootView and parentAppList.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.purple.iptv.smart.oneplayer.R;

public final class CardviewAnnouncementListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView appImage;

    @NonNull
    public final TextView appName;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final FrameLayout parentAppList;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView description;

    /**
     * Parameter names follow the layout ids, so gl, txtDate and txtDescription land in guideline,
     * date and description.
     */
    public CardviewAnnouncementListBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView appImage, @NonNull TextView appName, @NonNull Guideline gl,
            @NonNull FrameLayout parentAppList, @NonNull TextView txtDate,
            @NonNull TextView txtDescription) {
        this.rootView = rootView;
        this.appImage = appImage;
        this.appName = appName;
        this.guideline = gl;
        this.parentAppList = parentAppList;
        this.date = txtDate;
        this.description = txtDescription;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardviewAnnouncementListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardviewAnnouncementListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attach set to false gives the root layout params from the
        // parent, while addView does the attaching.
        View root = inflater.inflate(R.layout.cardview_announcement_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardviewAnnouncementListBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view breaks out with its id.
        int id;
        // Lookups run in the order listed, so when several views are absent the message names the
        // first one; e.g. with both txtDate and txtDescription missing, the error reports txtDate.
        missingId: {
            id = R.id.app_image;
            ImageView appImage = ViewBindings.findChildViewById(rootView, id);
            if (appImage == null) {
                break missingId;
            }

            id = R.id.app_name;
            TextView appName = ViewBindings.findChildViewById(rootView, id);
            if (appName == null) {
                break missingId;
            }

            id = R.id.gl;
            Guideline gl = ViewBindings.findChildViewById(rootView, id);
            if (gl == null) {
                break missingId;
            }

            // findChildViewById searches only below rootView, so the root's own view is taken by
            // cast; a root that is not a FrameLayout throws ClassCastException.
            FrameLayout parentAppList = (FrameLayout) rootView;

            id = R.id.txtDate;
            TextView txtDate = ViewBindings.findChildViewById(rootView, id);
            if (txtDate == null) {
                break missingId;
            }

            id = R.id.txtDescription;
            TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
            if (txtDescription == null) {
                break missingId;
            }

            return new CardviewAnnouncementListBinding((FrameLayout) rootView, appImage, appName, gl,
                    parentAppList, txtDate, txtDescription);
        }
        // This is reached only through a break, so id holds the failed lookup; getResourceName
        // turns it into a package:id/entry string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
