/*
 * Binds the fragment_remainderlist layout to a root FrameLayout and four children: a
 * PageHeaderView, a ProgressBar, a RecyclerView and a TextView. inflate builds the tree and passes
 * it to bind, which resolves each child by id and throws on the first absent one before any
 * instance is created.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.purple.iptv.smart.oneplayer.R;
import com.ixsalin.iptv.android.views.PageHeaderView;

public final class RemainderListFragmentBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final PageHeaderView headerView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerCategory;

    @NonNull
    public final TextView textNoData;

    /**
     * Copies the arguments into the fields unchecked; only bind verifies that each view was found.
     */
    public RemainderListFragmentBinding(@NonNull FrameLayout rootView,
            @NonNull PageHeaderView headerView, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerCategory, @NonNull TextView textNoData) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.progressBar = progressBar;
        this.recyclerCategory = recyclerCategory;
        this.textNoData = textNoData;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RemainderListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout params are not applied and the view is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RemainderListFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, so attaching is controlled solely by the check
        // below.
        View root = inflater.inflate(R.layout.fragment_remainderlist, parent, false);
        if (attachToParent) {
            // This runs only when attachToParent is true. parent must then be non-null, or this
            // throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RemainderListFragmentBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Each step sets id before testing for null, so after a break id holds the first missing
        // view in this order. For example, if progressBar and text_no_data are both absent, the
        // message names progressBar.
        missingId: {
            id = R.id.header_view;
            PageHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recycler_category;
            RecyclerView recyclerCategory = ViewBindings.findChildViewById(rootView, id);
            if (recyclerCategory == null) {
                break missingId;
            }

            id = R.id.text_no_data;
            TextView textNoData = ViewBindings.findChildViewById(rootView, id);
            if (textNoData == null) {
                break missingId;
            }

            // All four children were found by this point. The cast requires the root to be a
            // FrameLayout, or ClassCastException is thrown.
            return new RemainderListFragmentBinding((FrameLayout) rootView, headerView,
                    progressBar, recyclerCategory, textNoData);
        }
        // getResourceName converts the numeric id into its package:type/name string for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
