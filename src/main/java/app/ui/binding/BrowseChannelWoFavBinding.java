/*
 * Gives typed final references to the eight child views of the card_view_browse_channel_wo_fav
 * layout, plus the view that hosts them. inflate adds the layout's views straight into a parent
 * supplied by the caller. It then hands that parent to bind, so the parent itself becomes
 * rootView. bind looks up each child by id in a fixed order and either builds the binding or
 * throws at the first lookup that returns null. The constructor only stores its arguments.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.purple.iptv.smart.oneplayer.R;
import com.ixsalin.iptv.android.views.l19BtnTextView;

public final class BrowseChannelWoFavBinding implements ViewBinding {
  /**
   * This is the parent given to inflate or the view given to bind, not a view taken from the
   * layout. getRoot returns it.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ConstraintLayout browseChannelContainer;

  @NonNull
  public final ImageView channelLogo;

  @NonNull
  public final ImageView channelPlus;

  /**
   * findChildViewById returns a generic type, so the cast happens at the assignment. If a view of
   * another class sits under card_view_channel_title, bind throws ClassCastException there instead
   * of the missing-view error.
   */
  @NonNull
  public final l19BtnTextView channelTitle;

  @NonNull
  public final AppCompatTextView channelLocationText;

  @NonNull
  public final AppCompatTextView episodeDurationText;

  @NonNull
  public final AppCompatTextView episodeNameText;

  @NonNull
  public final AppCompatTextView showTitle;

  /**
   * Stores the views as given and checks none of them. bind is the path that ensures no field is
   * null.
   */
  public BrowseChannelWoFavBinding(@NonNull View rootView,
      @NonNull ConstraintLayout cardViewBrowseChannelContainer,
      @NonNull ImageView cardViewChannelLogo, @NonNull ImageView cardViewChannelPlus,
      @NonNull l19BtnTextView cardViewChannelTitle,
      @NonNull AppCompatTextView txtChannelLocation,
      @NonNull AppCompatTextView txtEpisodeDuration,
      @NonNull AppCompatTextView txtEpisodeName, @NonNull AppCompatTextView txtShowTitle) {
    this.rootView = rootView;
    this.browseChannelContainer = cardViewBrowseChannelContainer;
    this.channelLogo = cardViewChannelLogo;
    this.channelPlus = cardViewChannelPlus;
    this.channelTitle = cardViewChannelTitle;
    this.channelLocationText = txtChannelLocation;
    this.episodeDurationText = txtEpisodeDuration;
    this.episodeNameText = txtEpisodeName;
    this.showTitle = txtShowTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowseChannelWoFavBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check comes first because inflate puts the views into parent and bind then searches
    // parent. A null parent leaves nowhere to place or find them.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent because parent is non-null.
    // Its return value is not kept, because bind is handed parent directly.
    inflater.inflate(R.layout.card_view_browse_channel_wo_fav, parent);
    return bind(parent);
  }

  @NonNull
  public static BrowseChannelWoFavBinding bind(@NonNull View rootView) {
    // A missing view breaks out with id holding that view's resource id.
    int id;
    // Each lookup sets id before searching, so after a break id names the view that failed. For
    // example, if txtEpisodeName is absent, the first six lookups succeed and id holds
    // R.id.txtEpisodeName when control reaches the throw.
    missingId: {
      id = R.id.card_view_browse_channel_container;
      ConstraintLayout cardViewBrowseChannelContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBrowseChannelContainer == null) {
        break missingId;
      }

      id = R.id.card_view_channel_logo;
      ImageView cardViewChannelLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardViewChannelLogo == null) {
        break missingId;
      }

      id = R.id.card_view_channel_plus;
      ImageView cardViewChannelPlus = ViewBindings.findChildViewById(rootView, id);
      if (cardViewChannelPlus == null) {
        break missingId;
      }

      id = R.id.card_view_channel_title;
      l19BtnTextView cardViewChannelTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardViewChannelTitle == null) {
        break missingId;
      }

      id = R.id.txtChannelLocation;
      AppCompatTextView txtChannelLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtChannelLocation == null) {
        break missingId;
      }

      id = R.id.txtEpisodeDuration;
      AppCompatTextView txtEpisodeDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtEpisodeDuration == null) {
        break missingId;
      }

      id = R.id.txtEpisodeName;
      AppCompatTextView txtEpisodeName = ViewBindings.findChildViewById(rootView, id);
      if (txtEpisodeName == null) {
        break missingId;
      }

      id = R.id.txtShowTitle;
      AppCompatTextView txtShowTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtShowTitle == null) {
        break missingId;
      }

      return new BrowseChannelWoFavBinding(rootView, cardViewBrowseChannelContainer,
          cardViewChannelLogo, cardViewChannelPlus, cardViewChannelTitle, txtChannelLocation,
          txtEpisodeDuration, txtEpisodeName, txtShowTitle);
    }
    // Turns the failing id into its full resource name for the message. The exception type is
    // NullPointerException, the same type as the parent check in inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
