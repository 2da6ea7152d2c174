/*
 * Wraps a dialog layout that has a frame root, four text views used as buttons, a header and five
 * instruction texts, and exposes them as typed final fields so callers need not look views up by
 * id. Callers either use inflate, which inflates the layout and hands its root to bind, or call
 * bind on a root that is already inflated. bind looks up each child by id in a fixed order and
 * stops at the first one it cannot find, so any instance it returns holds every view non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fof.android.vlcplayer.R;

public final class ChannelReportAlertBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnClearcache;

  @NonNull
  public final TextView btnReportChannel;

  @NonNull
  public final TextView btnRestartApp;

  @NonNull
  public final TextView headerSimpleRecording;

  @NonNull
  public final TextView textInstruction;

  @NonNull
  public final TextView textInstruction2;

  @NonNull
  public final TextView textInstruction3;

  @NonNull
  public final TextView textInstruction4;

  @NonNull
  public final TextView textInstruction5;

  public ChannelReportAlertBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnClearcache, @NonNull TextView btnReportChannel,
      @NonNull TextView btnRestartApp, @NonNull TextView headerSimpleRecording,
      @NonNull TextView textInstruction, @NonNull TextView textInstruction2,
      @NonNull TextView textInstruction3, @NonNull TextView textInstruction4,
      @NonNull TextView textInstruction5) {
    // Each field is assigned once here and never reassigned, so a binding always refers to the
    // views it was built from.
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClearcache = btnClearcache;
    this.btnReportChannel = btnReportChannel;
    this.btnRestartApp = btnRestartApp;
    this.headerSimpleRecording = headerSimpleRecording;
    this.textInstruction = textInstruction;
    this.textInstruction2 = textInstruction2;
    this.textInstruction3 = textInstruction3;
    this.textInstruction4 = textInstruction4;
    this.textInstruction5 = textInstruction5;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The frame root is the view to pass to a dialog or container; the other fields are its
    // descendants.
    return rootView;
  }

  @NonNull
  public static ChannelReportAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelReportAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflate time, so the addView below is the only way the root gets
    // attached, while a non-null parent still supplies layout params. Passing attachToParent as
    // true requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(com.purple.iptv.smart.oneplayer.R.layout.dialog_channel_report_alert,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelReportAlertBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it still names the first view that
    // could not be found.
    int id;
    // Every null lookup breaks out of this labeled block, and only a pass where all ten views are
    // found reaches the return inside it.
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById searches the root's descendants for the id and returns null when no
      // match exists.
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = com.purple.iptv.smart.oneplayer.R.id.btn_clearcache;
      TextView btnClearcache = ViewBindings.findChildViewById(rootView, id);
      if (btnClearcache == null) {
        break missingId;
      }

      id = com.purple.iptv.smart.oneplayer.R.id.btn_report_channel;
      TextView btnReportChannel = ViewBindings.findChildViewById(rootView, id);
      if (btnReportChannel == null) {
        break missingId;
      }

      id = com.purple.iptv.smart.oneplayer.R.id.btn_restart_app;
      TextView btnRestartApp = ViewBindings.findChildViewById(rootView, id);
      if (btnRestartApp == null) {
        break missingId;
      }

      id = com.purple.iptv.smart.oneplayer.R.id.header_simple_recording;
      TextView headerSimpleRecording = ViewBindings.findChildViewById(rootView, id);
      if (headerSimpleRecording == null) {
        break missingId;
      }

      id = com.purple.iptv.smart.oneplayer.R.id.text_instruction;
      TextView textInstruction = ViewBindings.findChildViewById(rootView, id);
      if (textInstruction == null) {
        break missingId;
      }

      id = com.purple.iptv.smart.oneplayer.R.id.text_instruction2;
      TextView textInstruction2 = ViewBindings.findChildViewById(rootView, id);
      if (textInstruction2 == null) {
        break missingId;
      }

      id = com.purple.iptv.smart.oneplayer.R.id.text_instruction3;
      TextView textInstruction3 = ViewBindings.findChildViewById(rootView, id);
      if (textInstruction3 == null) {
        break missingId;
      }

      id = com.purple.iptv.smart.oneplayer.R.id.text_instruction4;
      TextView textInstruction4 = ViewBindings.findChildViewById(rootView, id);
      if (textInstruction4 == null) {
        break missingId;
      }

      id = com.purple.iptv.smart.oneplayer.R.id.text_instruction5;
      TextView textInstruction5 = ViewBindings.findChildViewById(rootView, id);
      if (textInstruction5 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ChannelReportAlertBinding((FrameLayout) rootView, btnCancel, btnClearcache,
          btnReportChannel, btnRestartApp, headerSimpleRecording, textInstruction, textInstruction2,
          textInstruction3, textInstruction4, textInstruction5);
    }
    // For example, if only text_instruction3 is absent, id still holds that id and the message
    // carries its resource name. getResourceName throws Resources.NotFoundException if the id is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
