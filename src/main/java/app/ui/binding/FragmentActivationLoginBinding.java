/*
 * Inflates fragment_activation_login and gathers its FrameLayout root and ten descendant views
 * into one immutable holder. Among those views are a TextInputEditText, two ProgressBars and two
 * LinearLayouts. inflate creates the tree without letting the inflater attach it, optionally
 * appends it to a parent, then calls bind. bind looks each id up in turn and returns the holder
 * only when all ten are found, otherwise it throws naming the first absent id. Nothing is shared
 * between instances.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.purple.iptv.smart.oneplayer.R;

/**
 * Binding for fragment_activation_login. All ten child fields are non-null after bind succeeds,
 * and getRoot returns that same FrameLayout.
 */
public final class FragmentActivationLoginBinding implements ViewBinding {
  /**
   * The layout's top element itself, taken by cast in bind rather than by lookup.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnRefreshDns;

  /**
   * The inflated view with this id must be a TextInputEditText or a subclass, otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextInputEditText etActivationCode;

  @NonNull
  public final LinearLayout llMainData;

  @NonNull
  public final ProgressBar progressLogin;

  @NonNull
  public final ProgressBar progressMain;

  @NonNull
  public final LinearLayout sfLinear;

  @NonNull
  public final TextView txtLegalMsg;

  @NonNull
  public final TextView txtRemember;

  /**
   * Assigns without validation. Only bind guarantees that every argument is present and found
   * under the same root.
   */
  public FragmentActivationLoginBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView appLogo,
      @NonNull TextView btnLogin, @NonNull TextView btnRefreshDns,
      @NonNull TextInputEditText etActivationCode, @NonNull LinearLayout llMainData,
      @NonNull ProgressBar progressLogin, @NonNull ProgressBar progressMain,
      @NonNull LinearLayout sfLinear, @NonNull TextView txtLegalMsg, @NonNull TextView txtRemember) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.btnLogin = btnLogin;
    this.btnRefreshDns = btnRefreshDns;
    this.etActivationCode = etActivationCode;
    this.llMainData = llMainData;
    this.progressLogin = progressLogin;
    this.progressMain = progressMain;
    this.sfLinear = sfLinear;
    this.txtLegalMsg = txtLegalMsg;
    this.txtRemember = txtRemember;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivationLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root receives no container layout params, and the caller must add it
    // to a view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivationLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach, so it returns the new view rather than parent. Attaching
    // is done by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_activation_login, parent, false);
    if (attachToParent) {
      // addView appends the root as the parent's last child, keeping the layout params that
      // inflate generated from parent.
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing, the exception leaves the tree already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentActivationLoginBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Lookups run in field order and stop at the first miss. The error names only that id even
    // when several are absent, and views later in the list are never searched.
    missingId: {
      // A root that is not a ViewGroup has no children to search, so it fails at this first lookup
      // and the error names app_logo.
      id = R.id.app_logo;
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.btn_login;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnRefreshDns;
      TextView btnRefreshDns = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshDns == null) {
        break missingId;
      }

      id = R.id.et_activation_code;
      // If two descendants share an id, the search returns the match inside the first direct
      // child, in index order, that contains it.
      TextInputEditText etActivationCode = ViewBindings.findChildViewById(rootView, id);
      if (etActivationCode == null) {
        break missingId;
      }

      id = R.id.ll_main_data;
      LinearLayout llMainData = ViewBindings.findChildViewById(rootView, id);
      if (llMainData == null) {
        break missingId;
      }

      id = R.id.progress_login;
      ProgressBar progressLogin = ViewBindings.findChildViewById(rootView, id);
      if (progressLogin == null) {
        break missingId;
      }

      id = R.id.progress_main;
      ProgressBar progressMain = ViewBindings.findChildViewById(rootView, id);
      if (progressMain == null) {
        break missingId;
      }

      id = R.id.sf_linear;
      LinearLayout sfLinear = ViewBindings.findChildViewById(rootView, id);
      if (sfLinear == null) {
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

      // The root is cast, not looked up, so a layout whose top element is not a FrameLayout fails
      // here with ClassCastException.
      return new FragmentActivationLoginBinding((FrameLayout) rootView, appLogo, btnLogin,
          btnRefreshDns,
          etActivationCode, llMainData, progressLogin, progressMain, sfLinear, txtLegalMsg,
          txtRemember);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers handling a missing view must catch NullPointerException. A view of the wrong class
    // surfaces as ClassCastException at its lookup instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
