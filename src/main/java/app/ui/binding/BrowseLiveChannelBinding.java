/*
 * Binds the five child views of the card_view_browse_live_channel layout to typed final fields. It
 * follows the inflate-into-parent then bind flow: inflate attaches the layout's views to the
 * caller's parent and passes that parent to bind as rootView. bind resolves the ids in field order
 * and throws at the first absent one, so a binding built by bind holds no null field.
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

public final class BrowseLiveChannelBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ConstraintLayout browseChannelContainer;

  @NonNull
  public final ImageView channelLogo;

  @NonNull
  public final ImageView channelPlus;

  @NonNull
  public final ImageView channelPlusBg;

  @NonNull
  public final AppCompatTextView showTitle;

  public BrowseLiveChannelBinding(@NonNull View rootView,
      @NonNull ConstraintLayout cardViewBrowseChannelContainer,
      @NonNull ImageView cardViewChannelLogo, @NonNull ImageView cardViewChannelPlus,
      @NonNull ImageView cardViewChannelPlusBg, @NonNull AppCompatTextView txtShowTitle) {
    this.rootView = rootView;
    this.browseChannelContainer = cardViewBrowseChannelContainer;
    this.channelLogo = cardViewChannelLogo;
    this.channelPlus = cardViewChannelPlus;
    this.channelPlusBg = cardViewChannelPlusBg;
    this.showTitle = txtShowTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowseLiveChannelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The null check runs before inflate, so the failure names parent and does not surface from
    // inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // parent is non-null, so this call attaches the layout's views to parent, where bind then
    // finds them.
    inflater.inflate(R.layout.card_view_browse_live_channel, parent);
    return bind(parent);
  }

  @NonNull
  public static BrowseLiveChannelBinding bind(@NonNull View rootView) {
    // A missing view breaks out with id holding that view's resource id.
    int id;
    // There are five lookups in a fixed order, and the id of the first missing view stays in id.
    // For example, if only card_view_channel_plus_bg is absent, three lookups succeed and id ends
    // as R.id.card_view_channel_plus_bg.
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

      id = R.id.card_view_channel_plus_bg;
      ImageView cardViewChannelPlusBg = ViewBindings.findChildViewById(rootView, id);
      if (cardViewChannelPlusBg == null) {
        break missingId;
      }

      id = R.id.txtShowTitle;
      AppCompatTextView txtShowTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtShowTitle == null) {
        break missingId;
      }

      return new BrowseLiveChannelBinding(rootView, cardViewBrowseChannelContainer, cardViewChannelLogo,
          cardViewChannelPlus, cardViewChannelPlusBg, txtShowTitle);
    }
    // The message carries the full resource name of that id, not the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
