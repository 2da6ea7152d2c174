/*
 * Holds typed references to the registration layout's views: a frame root, four text views, three
 * edit texts and a progress bar. Callers get an instance either from inflate, which builds the
 * layout and hands the root to bind, or from bind on a view tree that is already built. bind looks
 * up each child by id in a fixed order. It either returns a binding whose fields are all non-null
 * or throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.purple.iptv.smart.oneplayer.R;

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the same
 * views for its whole life.
 */
public final class CustomRegisterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btnRegisterLogin;

  @NonNull
  public final TextView btnRegisterRegister;

  @NonNull
  public final TextView btnRegisterSkip;

  @NonNull
  public final EditText etRegisterConfirmPasscode;

  @NonNull
  public final EditText etRegisterPasscode;

  @NonNull
  public final EditText etRegisterUserid;

  @NonNull
  public final ProgressBar progressRegister;

  @NonNull
  public final TextView txtLegalMsg;

  /**
   * Stores the views as given, with no checks; bind is the path that makes sure none of them is
   * null.
   */
  public CustomRegisterBinding(@NonNull FrameLayout rootView, @NonNull TextView btnRegisterLogin,
      @NonNull TextView btnRegisterRegister, @NonNull TextView btnRegisterSkip,
      @NonNull EditText etRegisterConfirmPasscode, @NonNull EditText etRegisterPasscode,
      @NonNull EditText etRegisterUserid, @NonNull ProgressBar progressRegister,
      @NonNull TextView txtLegalMsg) {
    this.rootView = rootView;
    this.btnRegisterLogin = btnRegisterLogin;
    this.btnRegisterRegister = btnRegisterRegister;
    this.btnRegisterSkip = btnRegisterSkip;
    this.etRegisterConfirmPasscode = etRegisterConfirmPasscode;
    this.etRegisterPasscode = etRegisterPasscode;
    this.etRegisterUserid = etRegisterUserid;
    this.progressRegister = progressRegister;
    this.txtLegalMsg = txtLegalMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always happens detached, with attaching done by hand afterwards. Passing parent
    // still lets it generate layout params for the root. When attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_custom_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Each break leaves this labelled block and drops to the error path after it. The return
    // inside is reached only when all eight lookups succeed.
    missingId: {
      id = R.id.btn_register_login;
      TextView btnRegisterLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterLogin == null) {
        break missingId;
      }

      id = R.id.btn_register_register;
      TextView btnRegisterRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterRegister == null) {
        break missingId;
      }

      id = R.id.btn_register_skip;
      TextView btnRegisterSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterSkip == null) {
        break missingId;
      }

      id = R.id.et_register_confirm_passcode;
      EditText etRegisterConfirmPasscode = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterConfirmPasscode == null) {
        break missingId;
      }

      id = R.id.et_register_passcode;
      EditText etRegisterPasscode = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterPasscode == null) {
        break missingId;
      }

      id = R.id.et_register_userid;
      EditText etRegisterUserid = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterUserid == null) {
        break missingId;
      }

      id = R.id.progress_register;
      ProgressBar progressRegister = ViewBindings.findChildViewById(rootView, id);
      if (progressRegister == null) {
        break missingId;
      }

      id = R.id.txtLegalMsg;
      TextView txtLegalMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtLegalMsg == null) {
        break missingId;
      }

      // The root passed to bind must be a FrameLayout; any other view type fails this cast with a
      // ClassCastException.
      return new CustomRegisterBinding((FrameLayout) rootView, btnRegisterLogin,
          btnRegisterRegister, btnRegisterSkip, etRegisterConfirmPasscode, etRegisterPasscode,
          etRegisterUserid, progressRegister, txtLegalMsg);
    }
    // id still holds the last id tried. For example, if the three text views were found but the
    // confirm field was not, this names et_register_confirm_passcode in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
