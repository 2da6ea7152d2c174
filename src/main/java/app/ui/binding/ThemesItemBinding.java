/*
 * Wraps one entry of layout_themes_items: a ConstraintLayout root with a product image, a
 * LabelButtonView and an applied-state text. inflate builds the tree and bind resolves the three
 * children by ID. bind returns the binding or throws NullPointerException naming the first missing
 * ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.purple.iptv.smart.oneplayer.R;
import com.ixsalin.iptv.android.views.lableview.lib.LabelButtonView;

public final class ThemesItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Always the same object as root, because bind passes the cast root view for both parameters.
     */
    @NonNull
    public final ConstraintLayout clDailyDearl;

    @NonNull
    public final ImageView ivProductImage;

    @NonNull
    public final LabelButtonView labelView;

    @NonNull
    public final TextView txtApplied;

    public ThemesItemBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout clDailyDearl,
                             @NonNull ImageView ivProductImage, @NonNull LabelButtonView labelView,
                             @NonNull TextView txtApplied) {
        this.root = root;
        this.clDailyDearl = clDailyDearl;
        this.ivProductImage = ivProductImage;
        this.labelView = labelView;
        this.txtApplied = txtApplied;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ThemesItemBinding bind(@NonNull View rootView) {

        // Cast before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException even when all children exist.
        ConstraintLayout clDailyDealPhoneItem = (ConstraintLayout) rootView;

        int id;
        // A null lookup breaks out with id holding the failed ID. For example, a missing
        // label_view stops the search before txt_applied.
        missingId:
        {
            id = R.id.iv_product_image;
            ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
            if (ivProductImage == null) {
                break missingId;
            }

            id = R.id.label_view;
            LabelButtonView labelView = ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }

            id = R.id.txt_applied;
            TextView txtApplied = ViewBindings.findChildViewById(rootView, id);
            if (txtApplied == null) {
                break missingId;
            }

            // The single root view fills both the root and clDailyDearl parameters.
            return new ThemesItemBinding(clDailyDealPhoneItem, clDailyDealPhoneItem, ivProductImage, labelView, txtApplied);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ThemesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // attachToRoot is false so inflate returns the item's own root, which bind needs. When
        // attachToParent is true, parent must be non-null for the addView call.
        View root = inflater.inflate(R.layout.layout_themes_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThemesItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
