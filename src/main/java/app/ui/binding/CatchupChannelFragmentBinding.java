/*
 * Holds typed references to the views of the layout fragment_catchup_channel: a header, a progress
 * bar, a vertical grid and a no-data text, all under a FrameLayout root. Both inflate methods
 * inflate that layout and end in bind, and bind can also be called on a view that already exists.
 * bind looks up each child by id and builds the object only if all four are found. Otherwise it
 * throws, naming the first id it failed to find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.purple.iptv.smart.oneplayer.R;
import com.ixsalin.iptv.android.views.PageHeaderView;

public final class CatchupChannelFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final PageHeaderView header;

  @NonNull
  public final VerticalGridView channelList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView noDataText;

  /**
   * The parameter order (progress bar before grid) differs from the field order. bind passes its
   * arguments by position, so it must follow this signature.
   */
  public CatchupChannelFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull PageHeaderView header, @NonNull ProgressBar progressBar,
      @NonNull VerticalGridView recyclerChannels, @NonNull TextView textNoData) {
    this.rootView = rootView;
    this.header = header;
    this.progressBar = progressBar;
    this.channelList = recyclerChannels;
    this.noDataText = textNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatchupChannelFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatchupChannelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the root, and a given parent only supplies
    // layout params. Attaching is done by addView below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_catchup_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatchupChannelFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still set to that view's id, which skips
    // the return.
    missingId: {
      id = R.id.header_view;
      PageHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_channels;
      VerticalGridView recyclerChannels = ViewBindings.findChildViewById(rootView, id);
      if (recyclerChannels == null) {
        break missingId;
      }

      id = R.id.text_no_data;
      TextView textNoData = ViewBindings.findChildViewById(rootView, id);
      if (textNoData == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout.
      return new CatchupChannelFragmentBinding((FrameLayout) rootView, header, progressBar,
          recyclerChannels, textNoData);
    }
    // getResourceName gives the full resource name. For example, a missing header gives a message
    // ending in :id/header_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
