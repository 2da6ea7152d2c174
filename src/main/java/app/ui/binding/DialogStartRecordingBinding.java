/*
 * Wraps the start-recording dialog layout and holds direct references to its twelve required child
 * views, so callers avoid repeated lookups. Callers either inflate the layout through one of the
 * two inflate overloads or hand an already inflated root to bind. Both paths end in bind, which
 * looks up every child by id in a fixed order. It builds the binding only when every view is found
 * and otherwise throws, naming the first view it could not find. The binding holds no state beyond
 * these final view references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fof.android.vlcplayer.R;

public final class DialogStartRecordingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnChangeDirectory;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final EditText etDuration;

  /**
   * Typed as TextView, not EditText, so only TextView methods are available on it without a cast;
   * the same holds for etStartTime.
   */
  @NonNull
  public final TextView etEndTime;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView etStartTime;

  @NonNull
  public final TextView headerScheduleRecording;

  @NonNull
  public final TextView headerSimpleRecording;

  @NonNull
  public final LinearLayout llScheduleRecordingField;

  @NonNull
  public final TextView textRecordingPath;

  @NonNull
  public final TextView textRecordingSaveLabel;

  /**
   * Only stores the given views; it does no lookup or check of its own, so code that calls it
   * directly must supply the matching views itself.
   */
  public DialogStartRecordingBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnChangeDirectory, @NonNull TextView btnOk, @NonNull EditText etDuration,
      @NonNull TextView etEndTime, @NonNull EditText etName, @NonNull TextView etStartTime,
      @NonNull TextView headerScheduleRecording, @NonNull TextView headerSimpleRecording,
      @NonNull LinearLayout llScheduleRecordingField, @NonNull TextView textRecordingPath,
      @NonNull TextView textRecordingSaveLabel) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnChangeDirectory = btnChangeDirectory;
    this.btnOk = btnOk;
    this.etDuration = etDuration;
    this.etEndTime = etEndTime;
    this.etName = etName;
    this.etStartTime = etStartTime;
    this.headerScheduleRecording = headerScheduleRecording;
    this.headerSimpleRecording = headerSimpleRecording;
    this.llScheduleRecordingField = llScheduleRecordingField;
    this.textRecordingPath = textRecordingPath;
    this.textRecordingSaveLabel = textRecordingSaveLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind received and cast, which is the inflated layout's top
    // view.
    return rootView;
  }

  @NonNull
  public static DialogStartRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a parent and must
    // be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStartRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted, so the root stays the
    // returned view (not the parent) and can be handed to bind; a non-null parent still supplies
    // layout params.
    View root = inflater.inflate(com.purple.iptv.smart.oneplayer.R.layout.dialog_start_recording,
        parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStartRecordingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below breaks out of this block on its first null, so later views are never
    // searched. Because id is set before each lookup, it holds the id of the view that failed when
    // control leaves the block.
    missingId: {
      id = R.id.btn_cancel;
      // Searches the views beneath rootView, not rootView itself, for a match on the id.
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = com.purple.iptv.smart.oneplayer.R.id.btn_change_directory;
      TextView btnChangeDirectory = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeDirectory == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = com.purple.iptv.smart.oneplayer.R.id.et_duration;
      EditText etDuration = ViewBindings.findChildViewById(rootView, id);
      if (etDuration == null) {
        break missingId;
      }

      id = com.purple.iptv.smart.oneplayer.R.id.et_end_time;
      TextView etEndTime = ViewBindings.findChildViewById(rootView, id);
      if (etEndTime == null) {
        break missingId;
      }

      id = com.purple.iptv.smart.oneplayer.R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = com.purple.iptv.smart.oneplayer.R.id.et_start_time;
      TextView etStartTime = ViewBindings.findChildViewById(rootView, id);
      if (etStartTime == null) {
        break missingId;
      }

      id = com.purple.iptv.smart.oneplayer.R.id.header_schedule_recording;
      TextView headerScheduleRecording = ViewBindings.findChildViewById(rootView, id);
      if (headerScheduleRecording == null) {
        break missingId;
      }

      id = com.purple.iptv.smart.oneplayer.R.id.header_simple_recording;
      TextView headerSimpleRecording = ViewBindings.findChildViewById(rootView, id);
      if (headerSimpleRecording == null) {
        break missingId;
      }

      id = com.purple.iptv.smart.oneplayer.R.id.ll_schedule_recording_field;
      LinearLayout llScheduleRecordingField = ViewBindings.findChildViewById(rootView, id);
      if (llScheduleRecordingField == null) {
        break missingId;
      }

      id = com.purple.iptv.smart.oneplayer.R.id.text_recording_path;
      TextView textRecordingPath = ViewBindings.findChildViewById(rootView, id);
      if (textRecordingPath == null) {
        break missingId;
      }

      id = com.purple.iptv.smart.oneplayer.R.id.textRecordingSaveLabel;
      TextView textRecordingSaveLabel = ViewBindings.findChildViewById(rootView, id);
      if (textRecordingSaveLabel == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; rootView must be a FrameLayout here or the
      // cast throws ClassCastException.
      return new DialogStartRecordingBinding((FrameLayout) rootView, btnCancel, btnChangeDirectory,
          btnOk, etDuration, etEndTime, etName, etStartTime, headerScheduleRecording,
          headerSimpleRecording, llScheduleRecordingField, textRecordingPath, textRecordingSaveLabel
          );
    }
    // getResourceName turns the failed id into its full resource name, of the form
    // package:id/entry. For example, if btn_ok is absent, the message ends with id/btn_ok even
    // though the two views found before it were valid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
