/*
 * Binds the universal search history live fragment layout, whose only required child is a vertical
 * grid. inflate builds the tree, bind finds recycler_list under the FrameLayout root, and getRoot
 * returns that root for the fragment to display.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.purple.iptv.smart.oneplayer.R;

/**
 * View binding for {@link R.layout#fragment_universal_search_history_live}.
 */
public final class UniversalSearchHistoryLiveBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Typed as a leanback VerticalGridView, a RecyclerView subclass. The generic lookup in bind
     * resolves this type once, so callers need no cast of their own.
     */
    @NonNull
    public final VerticalGridView recyclerList;

    public UniversalSearchHistoryLiveBinding(@NonNull FrameLayout rootView,
            @NonNull VerticalGridView recyclerList) {
        this.rootView = rootView;
        this.recyclerList = recyclerList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UniversalSearchHistoryLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UniversalSearchHistoryLiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent for layout params only. Attaching is left to attachToParent,
        // which needs a non-null parent when true.
        View root = inflater.inflate(R.layout.fragment_universal_search_history_live, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UniversalSearchHistoryLiveBinding bind(@NonNull View rootView) {
        VerticalGridView recyclerList = ViewBindings.findChildViewById(rootView, R.id.recycler_list);
        if (recyclerList == null) {
            String missingId = rootView.getResources().getResourceName(R.id.recycler_list);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Throws ClassCastException if the root is not a FrameLayout.
        return new UniversalSearchHistoryLiveBinding((FrameLayout) rootView, recyclerList);
    }
}
