/*
 * Gives typed access to the views of the cardview_player layout. inflate creates the view tree,
 * bind looks up the one required child and wraps it together with the root, and getRoot hands that
 * root back to the caller. The root also serves as the item card, so rootView and itemCard end up
 * holding the same FrameLayout object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.purple.iptv.smart.oneplayer.R;

/**
 * View binding for {@link R.layout#cardview_player}.
 */
public final class CardviewPlayerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Same object as rootView, because bind casts the root itself instead of searching its
     * children for a card view.
     */
    @NonNull
    public final FrameLayout itemCard;

    @NonNull
    public final ImageView subImage1;

    public CardviewPlayerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout itemCard,
            @NonNull ImageView subImage1) {
        this.rootView = rootView;
        this.itemCard = itemCard;
        this.subImage1 = subImage1;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardviewPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardviewPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent without attaching lets the inflater build layout params from it. The
        // view is then added only when attachToParent is true, and that case needs a non-null
        // parent or addView fails.
        View root = inflater.inflate(R.layout.cardview_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardviewPlayerBinding bind(@NonNull View rootView) {
        int id;
        FrameLayout itemCard = (FrameLayout) rootView;
        ImageView subImage1 = ViewBindings.findChildViewById(rootView, R.id.sub_image1);
        if (subImage1 == null) {
            id = R.id.sub_image1;
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new CardviewPlayerBinding((FrameLayout) rootView, itemCard, subImage1);
    }
}
