/*
 * Connects the archive screen layout to typed fields. bind looks up the page header, progress bar,
 * category list and no-data text beneath a given root and returns them in one holder; both inflate
 * methods first build that layout and then hand its root to bind. A lookup that comes back null
 * stops binding with a NullPointerException naming the missing id, so a holder is only created
 * when every field is filled.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.purple.iptv.smart.oneplayer.R;
import com.ixsalin.iptv.android.views.PageHeaderView;

public final class ArchiveBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final PageHeaderView pageHeader;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final RecyclerView recyclerCategory;
    @NonNull public final TextView noDataText;

    public ArchiveBinding(@NonNull ConstraintLayout root,
                          @NonNull PageHeaderView pageHeader,
                          @NonNull ProgressBar progressBar,
                          @NonNull RecyclerView recyclerCategory,
                          @NonNull TextView noDataText) {
        this.root = root;
        this.pageHeader = pageHeader;
        this.progressBar = progressBar;
        this.recyclerCategory = recyclerCategory;
        this.noDataText = noDataText;
    }

    @Override @NonNull public ConstraintLayout getRoot() { return root; }

    @NonNull
    public static ArchiveBinding bind(@NonNull View view) {
        // Declared outside the labeled block so the throw after it can still read whichever id was
        // assigned last before a break.
        int id;
        // Leaving this block means a required view is missing; id holds its resource id.
        MISSING_ID: {
        id = R.id.page_header_view;
        PageHeaderView pageHeader = ViewBindings.findChildViewById(view, id);
        if (pageHeader == null) break MISSING_ID;
        id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
        if (progressBar == null) break MISSING_ID;
        id = R.id.recycler_category;
        RecyclerView recyclerCategory = ViewBindings.findChildViewById(view, id);
        if (recyclerCategory == null) break MISSING_ID;
        id = R.id.text_no_data;
        TextView noDataText = ViewBindings.findChildViewById(view, id);
        if (noDataText == null) break MISSING_ID;
        // Reached only when all four lookups found a view; the cast throws ClassCastException if
        // the layout root is not a ConstraintLayout.
        return new ArchiveBinding((ConstraintLayout) view, pageHeader, progressBar, recyclerCategory, noDataText);
        }
        // Lookups run in a fixed order, so when several views are absent the message names the
        // first one checked, for example the page header before the progress bar.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ArchiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static ArchiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent but false lets the inflater give the root layout params from the parent
        // without attaching it; attaching is then done by hand on the next line.
        View root = inflater.inflate(R.layout.activity_archive, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
