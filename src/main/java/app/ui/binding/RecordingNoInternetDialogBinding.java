/*
 * Binds the dialog_recording_no_internet_ layout, rooted in a FrameLayout, to two button text
 * views plus a header and an instruction text. The ids come from two R classes. The imported one
 * supplies btn_cancel and btn_ok, and the fully qualified one supplies the layout and the other
 * two ids, so each table must hold the ids read from it. inflate creates the layout detached,
 * optionally attaches it, and then hands the root to bind.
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

public final class RecordingNoInternetDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView instructionText;

  public RecordingNoInternetDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnOk,
      @NonNull TextView headerSimpleRecording, @NonNull TextView textInstruction) {
    this.rootView = rootView;
    this.cancelButton = btnCancel;
    this.okButton = btnOk;
    this.headerText = headerSimpleRecording;
    this.instructionText = textInstruction;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordingNoInternetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordingNoInternetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from the fully qualified R class, not from the imported one that the
    // button ids use.
    View root = inflater.inflate(com.purple.iptv.smart.oneplayer.R.layout.dialog_recording_no_internet_,
        parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordingNoInternetDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with id holding that view's resource id.
    int id;
    // There are four lookups, and id keeps the first missing one. For example, a layout without
    // text_instruction passes three lookups and the message names text_instruction.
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

      // The FrameLayout cast runs only after all four views are found, so a root of another type
      // fails here with ClassCastException.
      return new RecordingNoInternetDialogBinding((FrameLayout) rootView, btnCancel, btnOk,
          headerSimpleRecording, textInstruction);
    }
    // getResourceName is asked about whichever id was assigned last, from either R class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
