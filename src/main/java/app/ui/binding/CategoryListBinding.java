/*
 * Wraps the category list screen in one holder: a RelativeLayout root holding an ad container and
 * a fragment container. bind checks that both children exist below the given root, and inflate
 * builds the layout and then calls bind. A missing child ends in a NullPointerException naming its
 * id rather than a half-filled holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.purple.iptv.smart.oneplayer.R;

// ViewBinding for activity_category_list.xml.
public final class CategoryListBinding implements ViewBinding {
    @NonNull public final RelativeLayout root;
    @NonNull public final FrameLayout adView;
    @NonNull public final BrowseFrameLayout fragmentContainer;

    public CategoryListBinding(@NonNull RelativeLayout root,
                               @NonNull FrameLayout adView,
                               @NonNull BrowseFrameLayout fragmentContainer) {
        this.root = root;
        this.adView = adView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override @NonNull public RelativeLayout getRoot() { return root; }

    @NonNull
    public static CategoryListBinding bind(@NonNull View view) {
        // Kept outside the block so the throw can report the id of the lookup that failed.
        int id;
        // Leaving this block means a required view is missing; id holds its resource id.
        MISSING_ID: {
        id = R.id.ad_view;
        FrameLayout adView = ViewBindings.findChildViewById(view, id);
        if (adView == null) break MISSING_ID;
        id = R.id.fragment_container;
        BrowseFrameLayout fragmentContainer = ViewBindings.findChildViewById(view, id);
        if (fragmentContainer == null) break MISSING_ID;
        // The cast fails with ClassCastException unless the layout root is a RelativeLayout.
        return new CategoryListBinding((RelativeLayout) view, adView, fragmentContainer);
        }
        // With both children absent, the message names the ad view, since it is checked first.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static CategoryListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static CategoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so that attachToParent alone decides, on the next line,
        // whether it joins parent; parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_category_list, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
