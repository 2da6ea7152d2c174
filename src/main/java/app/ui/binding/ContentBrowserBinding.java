/*
 * Binds a ConstraintLayout-rooted browsing layout, exposing a BrowseFrameLayout row container and
 * two Guidelines found by id. inflate produces the view tree and passes it to bind, which checks
 * each required child in order and throws naming the first one absent. The root is stored twice,
 * as rootView and as mainFrame, so both fields refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.purple.iptv.smart.oneplayer.R;

public final class ContentBrowserBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BrowseFrameLayout browseRowContainer;

  @NonNull
  public final Guideline frameMidGuideline;

  @NonNull
  public final Guideline frameOverlapGuideline;

  /**
   * Same instance as rootView, since bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout mainFrame;

  public ContentBrowserBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrowseFrameLayout browseRowContainer, @NonNull Guideline frameMidGuideline,
      @NonNull Guideline frameOverlapGuideline, @NonNull ConstraintLayout mainFrame) {
    this.rootView = rootView;
    this.browseRowContainer = browseRowContainer;
    this.frameMidGuideline = frameMidGuideline;
    this.frameOverlapGuideline = frameOverlapGuideline;
    this.mainFrame = mainFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent with attachToParent false yields a root without parent-derived layout
   * parameters. attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static ContentBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.netflix_content_browser_layout_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBrowserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.browse_row_container;
      BrowseFrameLayout browseRowContainer = ViewBindings.findChildViewById(rootView, id);
      if (browseRowContainer == null) {
        break missingId;
      }

      id = R.id.frame_mid_guideline;
      Guideline frameMidGuideline = ViewBindings.findChildViewById(rootView, id);
      if (frameMidGuideline == null) {
        break missingId;
      }

      id = R.id.frame_overlap_guideline;
      Guideline frameOverlapGuideline = ViewBindings.findChildViewById(rootView, id);
      if (frameOverlapGuideline == null) {
        break missingId;
      }

      // The root view itself is the main frame.
      ConstraintLayout mainFrame = (ConstraintLayout) rootView;

      // findChildViewById searches only the root's descendants, so the root cannot be found by id
      // this way and is cast directly instead. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ContentBrowserBinding((ConstraintLayout) rootView, browseRowContainer,
          frameMidGuideline, frameOverlapGuideline, mainFrame);
    }
    // Reached only through a break, with id set to the guideline or container id that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
