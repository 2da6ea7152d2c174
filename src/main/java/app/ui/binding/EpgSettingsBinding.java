/*
 * Binds the EPG settings layout fragment_settings_general_epg to one object holding its root
 * FrameLayout and ten typed children: two ImageViews, four LinearLayouts, two RelativeLayouts and
 * two TextViews. Callers inflate through one of the inflate methods or wrap an existing tree with
 * bind. bind resolves the children in a fixed order and builds the binding only when all ten are
 * present; otherwise it throws. The fields are final, so each binding stays tied to the tree it
 * was built from.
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

import com.purple.iptv.smart.oneplayer.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EpgSettingsBinding implements ViewBinding {
  /**
   * The same object that bind received as rootView, and the one getRoot returns.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView dropdown;

  @NonNull
  public final ImageView dropdownPast;

  @NonNull
  public final LinearLayout llShowAllChannels;

  @NonNull
  public final LinearLayout llShowChannelsOnlyWithEpg;

  @NonNull
  public final LinearLayout llShowEpgOldLayout;

  @NonNull
  public final LinearLayout llShowEpgPreviewPlayer;

  @NonNull
  public final RelativeLayout rlCurrentDays;

  @NonNull
  public final RelativeLayout rlPastDays;

  @NonNull
  public final TextView txtEpgDisplayDay;

  @NonNull
  public final TextView txtEpgDisplayPastDay;

  public EpgSettingsBinding(@NonNull FrameLayout root, @NonNull ImageView dropdown,
      @NonNull ImageView dropdownPast, @NonNull LinearLayout llShowAllChannels,
      @NonNull LinearLayout llShowChannelsOnlyWithEpg, @NonNull LinearLayout llShowEpgOldLayout,
      @NonNull LinearLayout llShowEpgPreviewPlayer, @NonNull RelativeLayout rlCurrentDays,
      @NonNull RelativeLayout rlPastDays, @NonNull TextView txtEpgDisplayDay,
      @NonNull TextView txtEpgDisplayPastDay) {
    this.root = root;
    this.dropdown = dropdown;
    this.dropdownPast = dropdownPast;
    this.llShowAllChannels = llShowAllChannels;
    this.llShowChannelsOnlyWithEpg = llShowChannelsOnlyWithEpg;
    this.llShowEpgOldLayout = llShowEpgOldLayout;
    this.llShowEpgPreviewPlayer = llShowEpgPreviewPlayer;
    this.rlCurrentDays = rlCurrentDays;
    this.rlPastDays = rlPastDays;
    this.txtEpgDisplayDay = txtEpgDisplayDay;
    this.txtEpgDisplayPastDay = txtEpgDisplayPastDay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static EpgSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpgSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the new root comes back instead of the parent, while a given
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_settings_general_epg, parent, false);
    // addView is called on parent here, so a true attachToParent with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpgSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // A break jumps past the return to the code after the block, leaving id set to the lookup that
    // failed.
    missingId: {
      // The lookup order decides what is reported: if both dropdown and txtEpgDisplayDay are
      // missing, only dropdown is named, because the block breaks at the first null.
      id = R.id.dropdown;
      ImageView dropdown = ViewBindings.findChildViewById(rootView, id);
      if (dropdown == null) {
        break missingId;
      }

      id = R.id.dropdownPast;
      ImageView dropdownPast = ViewBindings.findChildViewById(rootView, id);
      if (dropdownPast == null) {
        break missingId;
      }

      id = R.id.ll_show_all_channels;
      LinearLayout llShowAllChannels = ViewBindings.findChildViewById(rootView, id);
      if (llShowAllChannels == null) {
        break missingId;
      }

      id = R.id.ll_show_channels_only_with_epg;
      LinearLayout llShowChannelsOnlyWithEpg = ViewBindings.findChildViewById(rootView, id);
      if (llShowChannelsOnlyWithEpg == null) {
        break missingId;
      }

      id = R.id.ll_show_epg_old_layout;
      LinearLayout llShowEpgOldLayout = ViewBindings.findChildViewById(rootView, id);
      if (llShowEpgOldLayout == null) {
        break missingId;
      }

      id = R.id.ll_show_epg_preview_player;
      LinearLayout llShowEpgPreviewPlayer = ViewBindings.findChildViewById(rootView, id);
      if (llShowEpgPreviewPlayer == null) {
        break missingId;
      }

      id = R.id.rlCurrentDays;
      RelativeLayout rlCurrentDays = ViewBindings.findChildViewById(rootView, id);
      if (rlCurrentDays == null) {
        break missingId;
      }

      id = R.id.rlPastDays;
      RelativeLayout rlPastDays = ViewBindings.findChildViewById(rootView, id);
      if (rlPastDays == null) {
        break missingId;
      }

      id = R.id.txtEpgDisplayDay;
      TextView txtEpgDisplayDay = ViewBindings.findChildViewById(rootView, id);
      if (txtEpgDisplayDay == null) {
        break missingId;
      }

      id = R.id.txtEpgDisplayPastDay;
      TextView txtEpgDisplayPastDay = ViewBindings.findChildViewById(rootView, id);
      if (txtEpgDisplayPastDay == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another view type fails here with
      // ClassCastException, not the missing-view error.
      return new EpgSettingsBinding((FrameLayout) rootView, dropdown, dropdownPast,
          llShowAllChannels, llShowChannelsOnlyWithEpg, llShowEpgOldLayout, llShowEpgPreviewPlayer,
          rlCurrentDays, rlPastDays, txtEpgDisplayDay, txtEpgDisplayPastDay);
    }
    // getResourceName returns a full name in the form package:id/entry and throws
    // Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends up as the fixed text followed by that full name, for example "Missing
    // required view with ID: " plus "package:id/rlPastDays".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
