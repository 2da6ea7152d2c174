/*
 * Gives typed access to the activity_video_player layout: a root ConstraintLayout, two player
 * views, a plain View and two FrameLayouts. The inflate methods build the tree, attach it to a
 * parent only when asked, and then call bind. bind resolves the five children in a fixed order and
 * builds the binding only when every one is found; otherwise it throws with the resource name of
 * the first id whose lookup returned null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.BluePlayerView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.purple.iptv.smart.oneplayer.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoPlayerBinding implements ViewBinding {
  /**
   * The same object passed to bind as rootView and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final StyledPlayerView adPlayerView;

  @NonNull
  public final BluePlayerView bluePlayerView;

  /**
   * Held as a plain View, so its lookup accepts any view type at dummy_viewNew.
   */
  @NonNull
  public final View dummyViewNew;

  @NonNull
  public final FrameLayout flAdsLayout;

  @NonNull
  public final FrameLayout flPlayer;

  public VideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull StyledPlayerView adPlayerView, @NonNull BluePlayerView bluePlayerView,
      @NonNull View dummyViewNew, @NonNull FrameLayout flAdsLayout,
      @NonNull FrameLayout flPlayer) {
    this.root = rootView;
    this.adPlayerView = adPlayerView;
    this.bluePlayerView = bluePlayerView;
    this.dummyViewNew = dummyViewNew;
    this.flAdsLayout = flAdsLayout;
    this.flPlayer = flPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the inflated root; a given parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      // Lookups run in this order, so if adPlayerView and flPlayer are both missing, only
      // adPlayerView is reported.
      id = R.id.adPlayerView;
      StyledPlayerView adPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (adPlayerView == null) {
        break missingId;
      }

      id = R.id.bluePlayerView;
      BluePlayerView bluePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (bluePlayerView == null) {
        break missingId;
      }

      id = R.id.dummy_viewNew;
      View dummyViewNew = ViewBindings.findChildViewById(rootView, id);
      if (dummyViewNew == null) {
        break missingId;
      }

      id = R.id.flAdsLayout;
      FrameLayout flAdsLayout = ViewBindings.findChildViewById(rootView, id);
      if (flAdsLayout == null) {
        break missingId;
      }

      id = R.id.fl_player;
      FrameLayout flPlayer = ViewBindings.findChildViewById(rootView, id);
      if (flPlayer == null) {
        break missingId;
      }

      // An unchecked cast: a root that is not a ConstraintLayout throws ClassCastException here.
      return new VideoPlayerBinding((ConstraintLayout) rootView, adPlayerView, bluePlayerView,
          dummyViewNew, flAdsLayout, flPlayer);
    }
    // getResourceName turns the failed id into a package:id/entry name and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
