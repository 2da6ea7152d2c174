/*
 * Wraps the inflated parental-control dialog layout and holds direct references to its two text
 * buttons, its password field and its header text. Callers get an instance from either inflate
 * overload or from bind on an existing view. Both inflate overloads route through bind, so the
 * checks for required children run whichever way the binding is created.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fof.android.vlcplayer.R;

/**
 * Instances are immutable holders: all five view fields are final, set once in the constructor and
 * marked non-null.
 */
public final class DialogParentalControlBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView headerSimpleRecording;

  /**
   * Does no lookup or checking of its own; bind verifies that each view exists before calling it.
   */
  public DialogParentalControlBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnOk, @NonNull EditText etPassword,
      @NonNull TextView headerSimpleRecording) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.etPassword = etPassword;
    this.headerSimpleRecording = headerSimpleRecording;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogParentalControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root is inflated without a container's layout params and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogParentalControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attaching is done separately below, so bind always
    // receives the layout's own root rather than the parent that the inflater returns when it
    // attaches.
    View root = inflater.inflate(com.purple.iptv.smart.oneplayer.R.layout.dialog_parental_control,
        parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because it is dereferenced here. The
      // view is added before bind runs, so a missing child still throws after the add.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogParentalControlBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = com.purple.iptv.smart.oneplayer.R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = com.purple.iptv.smart.oneplayer.R.id.header_simple_recording;
      TextView headerSimpleRecording = ViewBindings.findChildViewById(rootView, id);
      if (headerSimpleRecording == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type raises
      // ClassCastException here, after all children were found.
      return new DialogParentalControlBinding((FrameLayout) rootView, btnCancel, btnOk, etPassword,
          headerSimpleRecording);
    }
    // Reached only through a break, so id still holds the ID of the lookup that just returned
    // null, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
