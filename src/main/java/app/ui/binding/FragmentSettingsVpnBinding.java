/*
 * Binds the VPN settings layout to typed references for its 17 named child views: four linear
 * layouts, a dropdown image, two progress bars, a server-name container and nine text views.
 * inflate inflates the layout and passes the root to bind. bind resolves each ID in a fixed order
 * and either builds the holder, with the root cast to FrameLayout, or throws a
 * NullPointerException naming the first ID not found. The fields are public, final and set once,
 * so each holder stays tied to one inflated view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.purple.iptv.smart.oneplayer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FragmentSettingsVpnBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout autoconnect;

  @NonNull
  public final ImageView dropdown;

  @NonNull
  public final LinearLayout llVpnMain;

  /**
   * Distinct from progressBarMain below; the two are looked up under separate IDs, progressBar and
   * progressBar_main.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarMain;

  @NonNull
  public final RelativeLayout rlServerName;

  @NonNull
  public final TextView tvBtnConnect;

  @NonNull
  public final TextView tvBtnDisconnect;

  @NonNull
  public final TextView tvVpnCountryName;

  @NonNull
  public final TextView tvVpnNoServerFound;

  @NonNull
  public final TextView tvVpnServerName;

  @NonNull
  public final TextView tvVpnStatus;

  @NonNull
  public final TextView txtAutoConnect;

  @NonNull
  public final TextView txtRememberAuto;

  @NonNull
  public final TextView txtRememberManual;

  /**
   * vpnmodeAuto and vpnmodeManual are bound separately from the autoconnect row, each from its own
   * ID.
   */
  @NonNull
  public final LinearLayout vpnmodeAuto;

  @NonNull
  public final LinearLayout vpnmodeManual;

  /**
   * Takes the root plus the 17 children in the same order bind finds them, and stores them without
   * checks, so a direct caller must supply non-null views itself.
   */
  public FragmentSettingsVpnBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout autoconnect, @NonNull ImageView dropdown,
      @NonNull LinearLayout llVpnMain, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBarMain, @NonNull RelativeLayout rlServerName,
      @NonNull TextView tvBtnConnect, @NonNull TextView tvBtnDisconnect,
      @NonNull TextView tvVpnCountryName, @NonNull TextView tvVpnNoServerFound,
      @NonNull TextView tvVpnServerName, @NonNull TextView tvVpnStatus,
      @NonNull TextView txtAutoConnect, @NonNull TextView txtRememberAuto,
      @NonNull TextView txtRememberManual, @NonNull LinearLayout vpnmodeAuto,
      @NonNull LinearLayout vpnmodeManual) {
    this.rootView = rootView;
    this.autoconnect = autoconnect;
    this.dropdown = dropdown;
    this.llVpnMain = llVpnMain;
    this.progressBar = progressBar;
    this.progressBarMain = progressBarMain;
    this.rlServerName = rlServerName;
    this.tvBtnConnect = tvBtnConnect;
    this.tvBtnDisconnect = tvBtnDisconnect;
    this.tvVpnCountryName = tvVpnCountryName;
    this.tvVpnNoServerFound = tvVpnNoServerFound;
    this.tvVpnServerName = tvVpnServerName;
    this.tvVpnStatus = tvVpnStatus;
    this.txtAutoConnect = txtAutoConnect;
    this.txtRememberAuto = txtRememberAuto;
    this.txtRememberManual = txtRememberManual;
    this.vpnmodeAuto = vpnmodeAuto;
    this.vpnmodeManual = vpnmodeManual;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsVpnBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither given container layout params nor
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsVpnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; attaching happens through
    // addView, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings_vpn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws while the root is already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsVpnBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id first, so a break leaves id naming the lookup that failed; with 17
    // checks in sequence, a layout missing both dropdown and vpnmode_manual reports dropdown, the
    // earlier one.
    missingId: {
      id = R.id.autoconnect;
      LinearLayout autoconnect = ViewBindings.findChildViewById(rootView, id);
      if (autoconnect == null) {
        break missingId;
      }

      id = R.id.dropdown;
      ImageView dropdown = ViewBindings.findChildViewById(rootView, id);
      if (dropdown == null) {
        break missingId;
      }

      id = R.id.ll_vpn_main;
      LinearLayout llVpnMain = ViewBindings.findChildViewById(rootView, id);
      if (llVpnMain == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBar_main;
      ProgressBar progressBarMain = ViewBindings.findChildViewById(rootView, id);
      if (progressBarMain == null) {
        break missingId;
      }

      id = R.id.rl_server_name;
      RelativeLayout rlServerName = ViewBindings.findChildViewById(rootView, id);
      if (rlServerName == null) {
        break missingId;
      }

      id = R.id.tv_btn_connect;
      TextView tvBtnConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnConnect == null) {
        break missingId;
      }

      id = R.id.tv_btn_disconnect;
      TextView tvBtnDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnDisconnect == null) {
        break missingId;
      }

      id = R.id.tv_vpn_country_name;
      TextView tvVpnCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvVpnCountryName == null) {
        break missingId;
      }

      id = R.id.tv_vpn_no_server_found;
      TextView tvVpnNoServerFound = ViewBindings.findChildViewById(rootView, id);
      if (tvVpnNoServerFound == null) {
        break missingId;
      }

      id = R.id.tv_vpn_server_name;
      TextView tvVpnServerName = ViewBindings.findChildViewById(rootView, id);
      if (tvVpnServerName == null) {
        break missingId;
      }

      id = R.id.tv_vpn_status;
      TextView tvVpnStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVpnStatus == null) {
        break missingId;
      }

      id = R.id.txt_auto_connect;
      TextView txtAutoConnect = ViewBindings.findChildViewById(rootView, id);
      if (txtAutoConnect == null) {
        break missingId;
      }

      id = R.id.txt_remember_auto;
      TextView txtRememberAuto = ViewBindings.findChildViewById(rootView, id);
      if (txtRememberAuto == null) {
        break missingId;
      }

      id = R.id.txt_remember_manual;
      TextView txtRememberManual = ViewBindings.findChildViewById(rootView, id);
      if (txtRememberManual == null) {
        break missingId;
      }

      id = R.id.vpnmode_auto;
      LinearLayout vpnmodeAuto = ViewBindings.findChildViewById(rootView, id);
      if (vpnmodeAuto == null) {
        break missingId;
      }

      id = R.id.vpnmode_manual;
      LinearLayout vpnmodeManual = ViewBindings.findChildViewById(rootView, id);
      if (vpnmodeManual == null) {
        break missingId;
      }

      // Reached only after all 17 lookups succeed; the cast to FrameLayout throws
      // ClassCastException if the layout's root is some other type.
      return new FragmentSettingsVpnBinding((FrameLayout) rootView, autoconnect, dropdown,
          llVpnMain, progressBar, progressBarMain, rlServerName, tvBtnConnect, tvBtnDisconnect,
          tvVpnCountryName, tvVpnNoServerFound, tvVpnServerName, tvVpnStatus, txtAutoConnect,
          txtRememberAuto, txtRememberManual, vpnmodeAuto, vpnmodeManual);
    }
    // Converts the failed numeric ID into its full resource name, so the message identifies the
    // view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked NullPointerException, so callers of bind or inflate
    // need no try block, but the call fails at runtime on a layout lacking any of these IDs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
