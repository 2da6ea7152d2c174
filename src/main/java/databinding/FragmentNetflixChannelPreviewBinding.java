/*
 * A view binding that inflates fragment_netflix_channel_preview and resolves its eight required
 * child views in one pass. bind looks the IDs up in a fixed order and stops at the first one
 * missing, reporting its resource name in a NullPointerException; otherwise it returns a holder
 * whose fields are all non-null. inflate never lets the inflater attach the root, and adds it to
 * the parent itself only when asked.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.purple.iptv.smart.oneplayer.R;

/** Binding for fragment_netflix_channel_preview, the dashboard's preview panel. */
public final class FragmentNetflixChannelPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ImageView channelLogo;

  /**
   * previewTitle is an ImageView, so the title slot holds an image, not text.
   */
  @NonNull
  public final ImageView previewTitle;

  @NonNull
  public final TextView previewNameText;

  @NonNull
  public final TextView previewGenreText;

  @NonNull
  public final TextView previewPlotText;

  /**
   * previewFrame is typed as a plain View, so callers get no subclass methods from it.
   */
  @NonNull
  public final View previewFrame;

  @NonNull
  public final ConstraintLayout channelPreviewLayout;

  /**
   * Private: instances come only from bind, which has already found every argument.
   */
  private FragmentNetflixChannelPreviewBinding(@NonNull FrameLayout rootView, @NonNull ImageView previewImage, @NonNull ImageView channelLogo, @NonNull ImageView previewTitle, @NonNull TextView previewNameText, @NonNull TextView previewGenreText, @NonNull TextView previewPlotText, @NonNull View previewFrame, @NonNull ConstraintLayout channelPreviewLayout) {
    this.rootView = rootView;
    this.previewImage = previewImage;
    this.channelLogo = channelLogo;
    this.previewTitle = previewTitle;
    this.previewNameText = previewNameText;
    this.previewGenreText = previewGenreText;
    this.previewPlotText = previewPlotText;
    this.previewFrame = previewFrame;
    this.channelPreviewLayout = channelPreviewLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNetflixChannelPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so the root gets its layout params from XML, but attaching is left to
    // the next step.
    View root = inflater.inflate(R.layout.fragment_netflix_channel_preview, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNetflixChannelPreviewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the exception.
    int id;
    // Views are checked in field order; a break skips the constructor call and falls through to
    // the throw.
    missingId: {
      id = R.id.preview_image;
      // Lookups search the root's descendants, so a view elsewhere in the window is never picked
      // up.
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.channel_logo;
      ImageView channelLogo = ViewBindings.findChildViewById(rootView, id);
      if (channelLogo == null) {
        break missingId;
      }

      id = R.id.preview_title;
      ImageView previewTitle = ViewBindings.findChildViewById(rootView, id);
      if (previewTitle == null) {
        break missingId;
      }

      id = R.id.preview_name_text;
      TextView previewNameText = ViewBindings.findChildViewById(rootView, id);
      if (previewNameText == null) {
        break missingId;
      }

      id = R.id.preview_genre_text;
      TextView previewGenreText = ViewBindings.findChildViewById(rootView, id);
      if (previewGenreText == null) {
        break missingId;
      }

      id = R.id.preview_plot_text;
      TextView previewPlotText = ViewBindings.findChildViewById(rootView, id);
      if (previewPlotText == null) {
        break missingId;
      }

      id = R.id.preview_frame;
      View previewFrame = ViewBindings.findChildViewById(rootView, id);
      if (previewFrame == null) {
        break missingId;
      }

      id = R.id.channel_preview_layout;
      ConstraintLayout channelPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (channelPreviewLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws a ClassCastException.
      return new FragmentNetflixChannelPreviewBinding((FrameLayout) rootView, previewImage, channelLogo, previewTitle, previewNameText, previewGenreText, previewPlotText, previewFrame, channelPreviewLayout);
    }
    // getResourceName gives the full package:type/entry name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
