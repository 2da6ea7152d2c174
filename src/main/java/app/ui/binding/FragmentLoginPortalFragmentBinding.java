/*
 * Binds the login portal layout: a FrameLayout root holding text inputs for name, URL, username
 * and password, buttons for login, DNS refresh and showing the playlist, a progress bar, and
 * several text and layout containers. Callers use an inflate method, or bind on a tree that is
 * already built, to get one object whose fields point at views of that tree. bind resolves
 * fourteen children one by one in a fixed order and throws on the first one absent, so it never
 * returns a binding with a null field. Changing an id or a view type in the layout means changing
 * the matching lookup and constructor argument here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.purple.iptv.smart.oneplayer.R;

public final class FragmentLoginPortalFragmentBinding implements ViewBinding {
  /**
   * The view passed to bind; this is the only field not looked up by id.
   */
  @NonNull public final FrameLayout rootView;

  @NonNull public final TextView btnRefreshDns;

  @NonNull public final TextView btnXstreamLogin;

  @NonNull public final TextView btnXstreamShowPlaylist;

  /**
   * The four TextInputEditText fields are the text inputs; this class only holds references, and
   * reading or validating their text happens elsewhere.
   */
  @NonNull public final TextInputEditText etXstreamName;

  @NonNull public final TextInputEditText etXstreamPassword;

  @NonNull public final TextInputEditText etXstreamUrl;

  @NonNull public final TextInputEditText etXstreamUsername;

  @NonNull public final LinearLayout llDefaultProfileSelection;

  @NonNull public final LinearLayout llTopScroll;

  @NonNull public final ProgressBar progressXstream;

  @NonNull public final LinearLayout sfLinear;

  @NonNull public final TextView txtHeaderTitle;

  @NonNull public final TextView txtLegalMsg;

  @NonNull public final TextView txtRemember;

  public FragmentLoginPortalFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnRefreshDns, @NonNull TextView btnXstreamLogin,
      @NonNull TextView btnXstreamShowPlaylist, @NonNull TextInputEditText etXstreamName,
      @NonNull TextInputEditText etXstreamPassword, @NonNull TextInputEditText etXstreamUrl,
      @NonNull TextInputEditText etXstreamUsername,
      @NonNull LinearLayout llDefaultProfileSelection, @NonNull LinearLayout llTopScroll,
      @NonNull ProgressBar progressXstream, @NonNull LinearLayout sfLinear,
      @NonNull TextView txtHeaderTitle, @NonNull TextView txtLegalMsg,
      @NonNull TextView txtRemember) {
    this.rootView = rootView;
    this.btnRefreshDns = btnRefreshDns;
    this.btnXstreamLogin = btnXstreamLogin;
    this.btnXstreamShowPlaylist = btnXstreamShowPlaylist;
    this.etXstreamName = etXstreamName;
    this.etXstreamPassword = etXstreamPassword;
    this.etXstreamUrl = etXstreamUrl;
    this.etXstreamUsername = etXstreamUsername;
    this.llDefaultProfileSelection = llDefaultProfileSelection;
    this.llTopScroll = llTopScroll;
    this.progressXstream = progressXstream;
    this.sfLinear = sfLinear;
    this.txtHeaderTitle = txtHeaderTitle;
    this.txtLegalMsg = txtLegalMsg;
    this.txtRemember = txtRemember;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginPortalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container,
    // and the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginPortalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own FrameLayout; with true it would
    // return parent, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.fragment_login_portal_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginPortalFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Ids mix camel case (btnRefreshDns, txtLegalMsg) and snake case; each must match the
      // layout's android:id exactly.
      id = R.id.btnRefreshDns;
      TextView btnRefreshDns = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshDns == null) {
        break missingId;
      }

      id = R.id.btn_xstream_login;
      TextView btnXstreamLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnXstreamLogin == null) {
        break missingId;
      }

      id = R.id.btn_xstream_show_playlist;
      TextView btnXstreamShowPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (btnXstreamShowPlaylist == null) {
        break missingId;
      }

      id = R.id.et_xstream_name;
      // The lookup's generic result type is inferred from this variable, so a view of another
      // class under this id fails with ClassCastException instead of taking the missingId path.
      TextInputEditText etXstreamName = ViewBindings.findChildViewById(rootView, id);
      if (etXstreamName == null) {
        break missingId;
      }

      id = R.id.et_xstream_password;
      TextInputEditText etXstreamPassword = ViewBindings.findChildViewById(rootView, id);
      if (etXstreamPassword == null) {
        break missingId;
      }

      id = R.id.et_xstream_url;
      TextInputEditText etXstreamUrl = ViewBindings.findChildViewById(rootView, id);
      if (etXstreamUrl == null) {
        break missingId;
      }

      id = R.id.et_xstream_username;
      TextInputEditText etXstreamUsername = ViewBindings.findChildViewById(rootView, id);
      if (etXstreamUsername == null) {
        break missingId;
      }

      id = R.id.ll_default_profile_selection;
      LinearLayout llDefaultProfileSelection = ViewBindings.findChildViewById(rootView, id);
      if (llDefaultProfileSelection == null) {
        break missingId;
      }

      id = R.id.ll_top_scroll;
      LinearLayout llTopScroll = ViewBindings.findChildViewById(rootView, id);
      if (llTopScroll == null) {
        break missingId;
      }

      id = R.id.progress_xstream;
      ProgressBar progressXstream = ViewBindings.findChildViewById(rootView, id);
      if (progressXstream == null) {
        break missingId;
      }

      id = R.id.sf_linear;
      LinearLayout sfLinear = ViewBindings.findChildViewById(rootView, id);
      if (sfLinear == null) {
        break missingId;
      }

      id = R.id.txt_header_title;
      TextView txtHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderTitle == null) {
        break missingId;
      }

      id = R.id.txtLegalMsg;
      TextView txtLegalMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtLegalMsg == null) {
        break missingId;
      }

      id = R.id.txt_remember;
      TextView txtRemember = ViewBindings.findChildViewById(rootView, id);
      if (txtRemember == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; several neighbours share a
      // type (three TextViews, four TextInputEditTexts), so a swap still compiles but wires the
      // wrong views.
      return new FragmentLoginPortalFragmentBinding((FrameLayout) rootView, btnRefreshDns,
          btnXstreamLogin, btnXstreamShowPlaylist, etXstreamName, etXstreamPassword, etXstreamUrl,
          etXstreamUsername, llDefaultProfileSelection, llTopScroll, progressXstream, sfLinear,
          txtHeaderTitle, txtLegalMsg, txtRemember);
    }
    // Reached only through a break; e.g. if txt_remember alone is missing, the thirteen earlier
    // lookups pass and the message names txt_remember.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
