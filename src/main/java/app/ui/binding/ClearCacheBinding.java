/*
 * Binds the clear-cache settings layout, whose root is a FrameLayout holding a back button and a
 * clear-cache button, both TextViews. bind fetches the two buttons and fails fast if either is
 * absent, and each inflate builds the layout before delegating to bind.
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

public final class ClearCacheBinding implements ViewBinding {
    @NonNull public final FrameLayout root;
    @NonNull public final TextView backButton;
    @NonNull public final TextView clearCacheButton;

    public ClearCacheBinding(@NonNull FrameLayout root,
                             @NonNull TextView backButton,
                             @NonNull TextView clearCacheButton) {
        this.root = root;
        this.backButton = backButton;
        this.clearCacheButton = clearCacheButton;
    }

    @Override @NonNull public FrameLayout getRoot() { return root; }

    @NonNull
    public static ClearCacheBinding bind(@NonNull View view) {
        // Holds the id of the current lookup so the exception after the block can name it.
        int id;
        // Leaving this block means a required view is missing; id holds its resource id.
        MISSING_ID: {
        id = R.id.tv_btn_back;
        TextView backButton = ViewBindings.findChildViewById(view, id);
        if (backButton == null) break MISSING_ID;
        id = R.id.tv_btn_clear_catch;
        TextView clearCacheButton = ViewBindings.findChildViewById(view, id);
        if (clearCacheButton == null) break MISSING_ID;
        // Both buttons were found; the root is cast to FrameLayout, throwing ClassCastException
        // for any other root type.
        return new ClearCacheBinding((FrameLayout) view, backButton, clearCacheButton);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ClearCacheBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and is not
        // attached.
        return inflate(inflater, null, false);
    }
    @NonNull
    public static ClearCacheBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_settings_clear_catch, parent, false);
        // Requires a non-null parent when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
