/*
 * Wraps the TV menu list item layout, cardview_menulistitem_tv_18, in typed references. inflate
 * builds the tree, and bind resolves ten required descendants by id and passes them with the
 * LinearLayout root to the constructor. getRoot returns that root for use as the item view. The
 * fields hold three containers, four images and three text views. None of them is optional, so a
 * layout variant missing any of them cannot be bound.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.purple.iptv.smart.oneplayer.R;

/**
 * View binding for {@link R.layout#cardview_menulistitem_tv_18}.
 */
public final class MenuListItemTvBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Bound through iv_bg. Like every field here, it is final and set once at construction.
     */
    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivDefault;

    @NonNull
    public final LinearLayout linearBottom;

    @NonNull
    public final LinearLayout llMain;

    @NonNull
    public final LinearLayout llMainPlus;

    @NonNull
    public final ImageView mediaImage;

    @NonNull
    public final ImageView mediaImageS;

    @NonNull
    public final TextView textExpireDate;

    @NonNull
    public final TextView textName;

    @NonNull
    public final TextView textUrl;

    /**
     * Stores the references as given, with no null or type checks. Only bind verifies that each
     * view exists, so code constructing this directly must supply real views itself.
     */
    public MenuListItemTvBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBg,
            @NonNull ImageView ivDefault, @NonNull LinearLayout linearBottom,
            @NonNull LinearLayout llMain, @NonNull LinearLayout llMainPlus,
            @NonNull ImageView mediaImage, @NonNull ImageView mediaImageS,
            @NonNull TextView textExpireDate, @NonNull TextView textName, @NonNull TextView textUrl) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivDefault = ivDefault;
        this.linearBottom = linearBottom;
        this.llMain = llMain;
        this.llMainPlus = llMainPlus;
        this.mediaImage = mediaImage;
        this.mediaImageS = mediaImageS;
        this.textExpireDate = textExpireDate;
        this.textName = textName;
        this.textUrl = textUrl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind received, not a child of it.
        return rootView;
    }

    @NonNull
    public static MenuListItemTvBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuListItemTvBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only so the inflater can build matching layout params. Adding happens
        // separately so that attachToParent controls it, and true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.cardview_menulistitem_tv_18, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuListItemTvBinding bind(@NonNull View rootView) {
        // Set just before each throw so the failing id is passed to getResourceName; it has no
        // other use.
        int id;
        // Each lookup searches the root's descendants, and the checks run in field order. With
        // several views absent, only the first one checked appears in the exception, for example
        // iv_bg before text_url.
        ImageView ivBg = ViewBindings.findChildViewById(rootView, R.id.iv_bg);
        if (ivBg == null) {
            id = R.id.iv_bg;
            String missingId = rootView.getResources().getResourceName(id);
            // The NullPointerException carries the resource name, such as <package>:id/iv_bg, so
            // the crash message identifies which view is missing.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        ImageView ivDefault = ViewBindings.findChildViewById(rootView, R.id.iv_default);
        if (ivDefault == null) {
            id = R.id.iv_default;
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, R.id.linear_bottom);
        if (linearBottom == null) {
            id = R.id.linear_bottom;
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        LinearLayout llMain = ViewBindings.findChildViewById(rootView, R.id.ll_main);
        if (llMain == null) {
            id = R.id.ll_main;
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        LinearLayout llMainPlus = ViewBindings.findChildViewById(rootView, R.id.ll_main_plus);
        if (llMainPlus == null) {
            id = R.id.ll_main_plus;
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        ImageView mediaImage = ViewBindings.findChildViewById(rootView, R.id.media_image);
        if (mediaImage == null) {
            id = R.id.media_image;
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        ImageView mediaImageS = ViewBindings.findChildViewById(rootView, R.id.media_image_s);
        if (mediaImageS == null) {
            id = R.id.media_image_s;
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView textExpireDate = ViewBindings.findChildViewById(rootView, R.id.text_expire_date);
        if (textExpireDate == null) {
            id = R.id.text_expire_date;
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView textName = ViewBindings.findChildViewById(rootView, R.id.text_name);
        if (textName == null) {
            id = R.id.text_name;
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView textUrl = ViewBindings.findChildViewById(rootView, R.id.text_url);
        if (textUrl == null) {
            id = R.id.text_url;
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the bound root to be a LinearLayout. Any other view type throws
        // ClassCastException here, after all ten lookups have passed.
        return new MenuListItemTvBinding((LinearLayout) rootView, ivBg, ivDefault, linearBottom,
                llMain, llMainPlus, mediaImage, mediaImageS, textExpireDate, textName, textUrl);
    }
}
