/*
 * Wraps the cardview_stream_format layout: a FrameLayout root holding a LinearLayout and a
 * TextView. inflate builds the tree and bind looks up both children, returning the binding or
 * throwing for the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.purple.iptv.smart.oneplayer.R;

public final class StreamFormatBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final LinearLayout sfLinear;

    @NonNull
    public final TextView sfText;

    public StreamFormatBinding(@NonNull FrameLayout root, @NonNull LinearLayout sfLinear, @NonNull TextView sfText) {
        this.root = root;
        this.sfLinear = sfLinear;
        this.sfText = sfText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static StreamFormatBinding bind(@NonNull View rootView) {

        int id;
        // A null lookup breaks here with id still naming the failed view. If sf_linear is missing,
        // sf_text is never searched.
        missingId:
        {
            id = R.id.sf_linear;
            LinearLayout sfLinear = ViewBindings.findChildViewById(rootView, id);
            if (sfLinear == null) {
                break missingId;
            }

            id = R.id.sf_text;
            TextView sfText = ViewBindings.findChildViewById(rootView, id);
            if (sfText == null) {
                break missingId;
            }

            // The root is cast only after both children are found; a non-FrameLayout root throws
            // ClassCastException.
            return new StreamFormatBinding((FrameLayout) rootView, sfLinear, sfText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static StreamFormatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // attachToRoot is false so inflate returns the card's own root for bind; attaching, if
        // asked, happens on the next line and needs a non-null parent.
        View root = inflater.inflate(R.layout.cardview_stream_format, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StreamFormatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
