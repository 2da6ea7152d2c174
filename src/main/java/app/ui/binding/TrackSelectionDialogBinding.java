/*
 * Binds the exo_track_selection_dialognew layout, a ScrollView root holding a TrackSelectionView,
 * and exposes both. The layout resource comes from one R class while the child ID comes from
 * ExoPlayer's R class, so bind succeeds only if the layout gives the view that ExoPlayer ID.
 * Inflation always goes through bind, which throws if the view is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.R;
import com.ixsalin.iptv.android.views.TrackSelectionView;

public final class TrackSelectionDialogBinding implements ViewBinding {
  /**
   * The root field is named root rather than rootView; getRoot returns this same object.
   */
  @NonNull
  public final ScrollView root;

  @NonNull
  public final TrackSelectionView trackSelectionView;

  public TrackSelectionDialogBinding(@NonNull ScrollView rootView,
      @NonNull TrackSelectionView trackSelectionView) {
    this.root = rootView;
    this.trackSelectionView = trackSelectionView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static TrackSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so the ScrollView root is what bind receives. Attaching, when
    // asked for, is done afterward and needs a non-null parent.
    View root = inflater.inflate(com.purple.iptv.smart.oneplayer.R.layout.exo_track_selection_dialognew,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackSelectionDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.exo_track_selection_view;
      TrackSelectionView trackSelectionView = ViewBindings.findChildViewById(rootView, id);
      if (trackSelectionView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView. The found view is typed as
      // TrackSelectionView through findChildViewById's generic return, so a view of another class
      // under that ID fails at the assignment above.
      return new TrackSelectionDialogBinding((ScrollView) rootView, trackSelectionView);
    }
    // Reached only when no view with that ExoPlayer ID exists under rootView; the message shows
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
