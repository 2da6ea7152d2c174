/*
 * Binds a request form dialog: a FrameLayout root with two TextView buttons, four EditText inputs,
 * a header and a name label. inflate creates the view tree and hands it to bind, which resolves
 * all eight children by id in declaration order and returns a binding only when every one is
 * found. Any absent view stops the lookups and raises a NullPointerException carrying that view's
 * resource name. Callers therefore get either a fully populated binding or none.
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

public final class SeasonRequestDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final EditText description;

  @NonNull
  public final EditText episode;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText seasonNo;

  @NonNull
  public final TextView headerSimpleRecording;

  @NonNull
  public final TextView requestName;

  /**
   * Constructor parameters map to differently named fields: etDes to description, etEpisode to
   * episode, etName to name, etSeasonNo to seasonNo and txtreqName to requestName.
   */
  public SeasonRequestDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnOk, @NonNull EditText etDes, @NonNull EditText etEpisode,
      @NonNull EditText etName, @NonNull EditText etSeasonNo,
      @NonNull TextView headerSimpleRecording, @NonNull TextView txtreqName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.description = etDes;
    this.episode = etEpisode;
    this.name = etName;
    this.seasonNo = etSeasonNo;
    this.headerSimpleRecording = headerSimpleRecording;
    this.requestName = txtreqName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeasonRequestDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeasonRequestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is taken from a different R class than the imported one. The parent, when
    // given, is used here only for layout parameters, and attaching happens afterwards only if
    // attachToParent is true.
    View root = inflater.inflate(com.purple.iptv.smart.oneplayer.R.layout.dialog_epishode_season_request, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeasonRequestDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The two button ids resolve through the imported R class, while the remaining six are fully
      // qualified to another. Each lookup overwrites id before its null check, so the failure path
      // knows which view was missing.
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

      id = com.purple.iptv.smart.oneplayer.R.id.et_des;
      EditText etDes = ViewBindings.findChildViewById(rootView, id);
      if (etDes == null) {
        break missingId;
      }

      id = com.purple.iptv.smart.oneplayer.R.id.et_episode;
      EditText etEpisode = ViewBindings.findChildViewById(rootView, id);
      if (etEpisode == null) {
        break missingId;
      }

      id = com.purple.iptv.smart.oneplayer.R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = com.purple.iptv.smart.oneplayer.R.id.et_season_no;
      EditText etSeasonNo = ViewBindings.findChildViewById(rootView, id);
      if (etSeasonNo == null) {
        break missingId;
      }

      id = com.purple.iptv.smart.oneplayer.R.id.header_simple_recording;
      TextView headerSimpleRecording = ViewBindings.findChildViewById(rootView, id);
      if (headerSimpleRecording == null) {
        break missingId;
      }

      id = com.purple.iptv.smart.oneplayer.R.id.txtreq_name;
      TextView txtreqName = ViewBindings.findChildViewById(rootView, id);
      if (txtreqName == null) {
        break missingId;
      }

      return new SeasonRequestDialogBinding((FrameLayout) rootView, btnCancel, btnOk, etDes,
          etEpisode, etName, etSeasonNo, headerSimpleRecording, txtreqName);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
