/*
 * Wraps the activity_main layout so callers get its root ConstraintLayout and the sample_text
 * TextView as typed fields. Either inflate overload creates the view tree and hands it to bind.
 * bind resolves the child view and builds the instance, and it can also be called on a tree
 * inflated elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.purple.iptv.smart.oneplayer.R;

public final class ActivityMainBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView sampleText;

    public ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView sampleText) {
        this.root = rootView;
        this.sampleText = sampleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching the view, so parent only supplies layout
        // params. The addView below does the attaching, which means attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        TextView sampleText = ViewBindings.findChildViewById(rootView, R.id.sample_text);
        if (sampleText == null) {
            // The message names the view by its resource name rather than its bare integer id, so
            // a missing sample_text shows up readably.
            String missingId = rootView.getResources().getResourceName(R.id.sample_text);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ActivityMainBinding((ConstraintLayout) rootView, sampleText);
    }
}
