/*
 * Binds the layout fragment_sub_profile_list, which holds twelve required views under a
 * FrameLayout root: image views, linear layouts, a horizontal grid, a progress bar, text views and
 * one plain View. The inflate methods inflate the layout and pass the root to bind, which looks up
 * each child by id in a fixed order. The binding is built only when all twelve are found. The
 * first missing view stops the search and is named in a NullPointerException. The order of lookups
 * matches the constructor parameters but not the field declarations, and only the constructor's
 * order decides which field gets which view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.purple.iptv.smart.oneplayer.R;

public final class SubProfileListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final LinearLayout addNewUser;

  @NonNull
  public final HorizontalGridView connectionList;

  @NonNull
  public final ImageView logoutOrSwitch;

  @NonNull
  public final LinearLayout noUserFound;

  @NonNull
  public final ProgressBar playlistProgress;

  @NonNull
  public final TextView onlineUsername;

  /**
   * Declared as a plain View, so the lookup accepts a view of any type with the id online_view.
   */
  @NonNull
  public final View onlineView;

  @NonNull
  public final LinearLayout switchProfile;

  @NonNull
  public final LinearLayout vpnTop;

  @NonNull
  public final TextView whoIsWatchingText;

  @NonNull
  public final TextView zeroCountText;

  /**
   * Several parameters of the same type sit next to each other: two ImageViews, four LinearLayouts
   * and two TextViews. Swapped arguments would still compile but wire the wrong views, so bind
   * must pass them in exactly this order.
   */
  public SubProfileListBinding(@NonNull FrameLayout rootView, @NonNull ImageView appLogoTop,
      @NonNull ImageView ivLogoutorswitchp, @NonNull LinearLayout llAddNewUserTop,
      @NonNull LinearLayout llNoUserFound, @NonNull LinearLayout llSwitchProfile,
      @NonNull LinearLayout llVpnTop, @NonNull View onlineView,
      @NonNull ProgressBar progressPlaylist, @NonNull HorizontalGridView recyclerConnections,
      @NonNull TextView tvOnlineUsername, @NonNull TextView txt0,
      @NonNull TextView txtWhoiswatching) {
    this.rootView = rootView;
    this.appLogo = appLogoTop;
    this.logoutOrSwitch = ivLogoutorswitchp;
    this.addNewUser = llAddNewUserTop;
    this.noUserFound = llNoUserFound;
    this.switchProfile = llSwitchProfile;
    this.vpnTop = llVpnTop;
    this.onlineView = onlineView;
    this.playlistProgress = progressPlaylist;
    this.connectionList = recyclerConnections;
    this.onlineUsername = tvOnlineUsername;
    this.zeroCountText = txt0;
    this.whoIsWatchingText = txtWhoiswatching;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubProfileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubProfileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the root, and parent only supplies layout
    // params. The addView call below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sub_profile_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubProfileListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every lookup sets id before searching, so a break always carries the id of the view just
    // missed. For example, if ll_switch_profile is absent, the four earlier lookups succeed and id
    // holds that view's id when the block ends.
    missingId: {
      id = R.id.app_logo_top;
      ImageView appLogoTop = ViewBindings.findChildViewById(rootView, id);
      if (appLogoTop == null) {
        break missingId;
      }

      id = R.id.iv_logoutorswitchp;
      ImageView ivLogoutorswitchp = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoutorswitchp == null) {
        break missingId;
      }

      id = R.id.ll_add_new_user_top;
      LinearLayout llAddNewUserTop = ViewBindings.findChildViewById(rootView, id);
      if (llAddNewUserTop == null) {
        break missingId;
      }

      id = R.id.ll_no_user_found;
      LinearLayout llNoUserFound = ViewBindings.findChildViewById(rootView, id);
      if (llNoUserFound == null) {
        break missingId;
      }

      id = R.id.ll_switch_profile;
      LinearLayout llSwitchProfile = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchProfile == null) {
        break missingId;
      }

      id = R.id.ll_vpn_top;
      LinearLayout llVpnTop = ViewBindings.findChildViewById(rootView, id);
      if (llVpnTop == null) {
        break missingId;
      }

      id = R.id.online_view;
      View onlineView = ViewBindings.findChildViewById(rootView, id);
      if (onlineView == null) {
        break missingId;
      }

      id = R.id.progress_playlist;
      ProgressBar progressPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (progressPlaylist == null) {
        break missingId;
      }

      id = R.id.recycler_connections;
      // findChildViewById returns its result cast to the assigned type. A view of a different
      // class with this id would therefore fail with ClassCastException here, not return null.
      HorizontalGridView recyclerConnections = ViewBindings.findChildViewById(rootView, id);
      if (recyclerConnections == null) {
        break missingId;
      }

      id = R.id.tv_online_username;
      TextView tvOnlineUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineUsername == null) {
        break missingId;
      }

      id = R.id.txt_0;
      TextView txt0 = ViewBindings.findChildViewById(rootView, id);
      if (txt0 == null) {
        break missingId;
      }

      id = R.id.txt_whoiswatching;
      TextView txtWhoiswatching = ViewBindings.findChildViewById(rootView, id);
      if (txtWhoiswatching == null) {
        break missingId;
      }

      // The argument order mirrors the constructor. The root cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new SubProfileListBinding((FrameLayout) rootView, appLogoTop, ivLogoutorswitchp,
          llAddNewUserTop, llNoUserFound, llSwitchProfile, llVpnTop, onlineView, progressPlaylist,
          recyclerConnections, tvOnlineUsername, txt0, txtWhoiswatching);
    }
    // Resolves the id left by the failed lookup to its full resource name, so the message points
    // at the exact missing child among the twelve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
