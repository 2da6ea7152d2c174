/*
 * Gives typed access to the child views of an inflated card layout whose root is a FrameLayout.
 * The inflate overloads build the view and pass it straight to bind, while bind can also be called
 * on a view inflated elsewhere. bind looks up each required child by id in a fixed order and stops
 * at the first one that is absent. A binding therefore only exists when every field refers to a
 * real view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.purple.iptv.smart.oneplayer.R;

public final class DashboardVodItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout flwatched;

  @NonNull
  public final FrameLayout frameVod;

  @NonNull
  public final ImageView imgFavourite;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final ImageView layoutVideoOfTheDay;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final ImageView mediaImage;

  @NonNull
  public final RelativeLayout rlBottomview;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textName;

  /**
   * Stores the references as given without checking them, so the null guarantees come from bind
   * rather than from this constructor.
   */
  public DashboardVodItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flwatched,
      @NonNull FrameLayout frameVod, @NonNull ImageView imgFavourite, @NonNull ImageView imgLock,
      @NonNull ImageView layoutVideoOfTheDay, @NonNull LinearLayout linearBottom,
      @NonNull ImageView mediaImage, @NonNull RelativeLayout rlBottomview,
      @NonNull TextView textDescription, @NonNull TextView textName) {
    this.root = rootView;
    this.flwatched = flwatched;
    this.frameVod = frameVod;
    this.imgFavourite = imgFavourite;
    this.imgLock = imgLock;
    this.layoutVideoOfTheDay = layoutVideoOfTheDay;
    this.linearBottom = linearBottom;
    this.mediaImage = mediaImage;
    this.rlBottomview = rlBottomview;
    this.textDescription = textDescription;
    this.textName = textName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DashboardVodItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the parent's layout params are not applied to the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardVodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the parent only supplies layout params. Attachment happens below,
    // and it needs a non-null parent whenever attachToParent is true, otherwise addView throws.
    View root = inflater.inflate(R.layout.cardview_dashboard_vod_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already attached before bind runs, so if bind throws, the view stays in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static DashboardVodItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.flwatched;
      // findChildViewById searches beneath rootView rather than rootView itself, which is why the
      // root's own field is taken from rootView directly below.
      FrameLayout flwatched = ViewBindings.findChildViewById(rootView, id);
      if (flwatched == null) {
        break missingId;
      }

      // frameVod and root end up as the same object. The cast throws ClassCastException if the
      // layout's root is not a FrameLayout, and that happens after the first lookup has succeeded.
      FrameLayout frameVod = (FrameLayout) rootView;

      id = R.id.img_favourite;
      ImageView imgFavourite = ViewBindings.findChildViewById(rootView, id);
      if (imgFavourite == null) {
        break missingId;
      }

      id = R.id.img_lock;
      ImageView imgLock = ViewBindings.findChildViewById(rootView, id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.layoutVideoOfTheDay;
      ImageView layoutVideoOfTheDay = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoOfTheDay == null) {
        break missingId;
      }

      id = R.id.linear_bottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.media_image;
      ImageView mediaImage = ViewBindings.findChildViewById(rootView, id);
      if (mediaImage == null) {
        break missingId;
      }

      id = R.id.rl_bottomview;
      RelativeLayout rlBottomview = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomview == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views.
      return new DashboardVodItemBinding((FrameLayout) rootView, flwatched, frameVod, imgFavourite,
          imgLock, layoutVideoOfTheDay, linearBottom, mediaImage, rlBottomview, textDescription,
          textName);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, if
    // text_description is missing, the message names that id in the form
    // package:id/text_description.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
