/*
 * Holds typed references to the views of the activity_base layout, so callers use fields instead
 * of repeated lookups. Both inflate overloads end in bind. bind takes a ready view tree and
 * fetches image_background, sub_layout and view_layer in that order. It builds the binding only if
 * all three exist. getRoot returns the root FrameLayout, which is also exposed as frameBase.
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

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * This is the same object as rootView: bind casts the root itself into this field rather than
   * searching for it.
   */
  @NonNull
  public final FrameLayout frameBase;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final FrameLayout subLayout;

  @NonNull
  public final View viewLayer;

  public ActivityBaseBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameBase,
      @NonNull ImageView imageBackground, @NonNull FrameLayout subLayout, @NonNull View viewLayer) {
    this.rootView = rootView;
    this.frameBase = frameBase;
    this.imageBackground = imageBackground;
    this.subLayout = subLayout;
    this.viewLayer = viewLayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the new root rather than the parent,
    // while a non-null parent still supplies layout params. Passing attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the missing view's
    // id. The code after the block turns that id into its resource name for the exception.
    missingId: {
      // The cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException before a missing child can be reported.
      FrameLayout frameBase = (FrameLayout) rootView;

      id = R.id.image_background;
      ImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.sub_layout;
      FrameLayout subLayout = ViewBindings.findChildViewById(rootView, id);
      if (subLayout == null) {
        break missingId;
      }

      id = R.id.view_layer;
      View viewLayer = ViewBindings.findChildViewById(rootView, id);
      if (viewLayer == null) {
        break missingId;
      }

      return new ActivityBaseBinding((FrameLayout) rootView, frameBase, imageBackground, subLayout,
          viewLayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
