/*
 * Inflates vod_series_control_layout and binds its ConstraintLayout root and twenty-five named
 * views into one immutable object. inflate builds the tree, optionally appends it to a parent,
 * then calls bind. bind runs twenty-four descendant lookups in field order and takes the remaining
 * field straight from the root. It then either returns a complete binding or throws naming the
 * first absent id. The object keeps only view references and holds no listeners or state of its
 * own.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fof.android.vlcplayer.R;

/**
 * Holds typed references to the views of vod_series_control_layout so callers avoid repeated id
 * lookups. Every field is final and set once, in the constructor.
 */
public final class VodSeriesControlLayoutBinding implements ViewBinding {
  /**
   * Same object as rlInfoVlcPlayerExtra, because bind casts the one root view for both.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView adjustIcon;

  @NonNull
  public final ProgressBar adjustProgressBar;

  /**
   * The button fields are typed ImageView, so the layout elements with these ids must be ImageView
   * or a subclass such as ImageButton.
   */
  @NonNull
  public final ImageView btnAspectPlayerExtra;

  @NonNull
  public final ImageView btnAudioTrackPlayerExtra;

  @NonNull
  public final ImageView btnBackVlcPlayerExtra;

  @NonNull
  public final ImageView btnFastForwardPlayerExtra;

  @NonNull
  public final ImageView btnPlayPausePlayerExtra;

  @NonNull
  public final ImageView btnRewindPlayerExtra;

  @NonNull
  public final ImageView btnSubtitleTrackPlayerExtra;

  @NonNull
  public final ImageView btnSwitchToPlayerExo;

  @NonNull
  public final ConstraintLayout clBottomBtnsPlayerExtra;

  @NonNull
  public final ConstraintLayout clChannelNamePlayerExtra;

  @NonNull
  public final ConstraintLayout clNavigationControl1;

  @NonNull
  public final LinearLayout linearSeekbarPlayerExtra;

  /**
   * LinearLayoutCompat does not extend LinearLayout, so a plain LinearLayout with this id fails
   * the assignment in bind with ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat linearTopBarVlcPlayerExtra;

  @NonNull
  public final LinearLayout llAdjustIndicatorWrapper;

  /**
   * Not a separate view but the root, so layout or visibility changes made through it apply to the
   * whole control layout.
   */
  @NonNull
  public final ConstraintLayout rlInfoVlcPlayerExtra;

  @NonNull
  public final TextView seekDurationPlayerExtra;

  @NonNull
  public final TextView seekPositionPlayerExtra;

  @NonNull
  public final TextView seekSeparator;

  /**
   * The inflated view with this id must be an AppCompatSeekBar or a subclass, or bind throws
   * ClassCastException at its lookup.
   */
  @NonNull
  public final AppCompatSeekBar seekerPlayerExtra;

  /**
   * Typed only as View, so any widget with this id passes; for spaceLeft and spaceRight bind
   * checks presence, not class.
   */
  @NonNull
  public final View spaceLeft;

  @NonNull
  public final View spaceRight;

  @NonNull
  public final TextView textMediaNameVlcPlayerExtra;

  @NonNull
  public final TextView txtAspectRatioVlcPlayerExtra;

  /**
   * Assigns without checks. bind is what guarantees that every argument is non-null and that
   * rootView and rlInfoVlcPlayerExtra are the same object.
   */
  public VodSeriesControlLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView adjustIcon,
      @NonNull ProgressBar adjustProgressBar, @NonNull ImageView btnAspectPlayerExtra,
      @NonNull ImageView btnAudioTrackPlayerExtra, @NonNull ImageView btnBackVlcPlayerExtra,
      @NonNull ImageView btnFastForwardPlayerExtra, @NonNull ImageView btnPlayPausePlayerExtra,
      @NonNull ImageView btnRewindPlayerExtra, @NonNull ImageView btnSubtitleTrackPlayerExtra,
      @NonNull ImageView btnSwitchToPlayerExo,
      @NonNull ConstraintLayout clBottomBtnsPlayerExtra,
      @NonNull ConstraintLayout clChannelNamePlayerExtra,
      @NonNull ConstraintLayout clNavigationControl1,
      @NonNull LinearLayout linearSeekbarPlayerExtra,
      @NonNull LinearLayoutCompat linearTopBarVlcPlayerExtra,
      @NonNull LinearLayout llAdjustIndicatorWrapper,
      @NonNull ConstraintLayout rlInfoVlcPlayerExtra, @NonNull TextView seekDurationPlayerExtra,
      @NonNull TextView seekPositionPlayerExtra, @NonNull TextView seekSeparator,
      @NonNull AppCompatSeekBar seekerPlayerExtra, @NonNull View spaceLeft,
      @NonNull View spaceRight, @NonNull TextView textMediaNameVlcPlayerExtra,
      @NonNull TextView txtAspectRatioVlcPlayerExtra) {
    this.rootView = rootView;
    this.adjustIcon = adjustIcon;
    this.adjustProgressBar = adjustProgressBar;
    this.btnAspectPlayerExtra = btnAspectPlayerExtra;
    this.btnAudioTrackPlayerExtra = btnAudioTrackPlayerExtra;
    this.btnBackVlcPlayerExtra = btnBackVlcPlayerExtra;
    this.btnFastForwardPlayerExtra = btnFastForwardPlayerExtra;
    this.btnPlayPausePlayerExtra = btnPlayPausePlayerExtra;
    this.btnRewindPlayerExtra = btnRewindPlayerExtra;
    this.btnSubtitleTrackPlayerExtra = btnSubtitleTrackPlayerExtra;
    this.btnSwitchToPlayerExo = btnSwitchToPlayerExo;
    this.clBottomBtnsPlayerExtra = clBottomBtnsPlayerExtra;
    this.clChannelNamePlayerExtra = clChannelNamePlayerExtra;
    this.clNavigationControl1 = clNavigationControl1;
    this.linearSeekbarPlayerExtra = linearSeekbarPlayerExtra;
    this.linearTopBarVlcPlayerExtra = linearTopBarVlcPlayerExtra;
    this.llAdjustIndicatorWrapper = llAdjustIndicatorWrapper;
    this.rlInfoVlcPlayerExtra = rlInfoVlcPlayerExtra;
    this.seekDurationPlayerExtra = seekDurationPlayerExtra;
    this.seekPositionPlayerExtra = seekPositionPlayerExtra;
    this.seekSeparator = seekSeparator;
    this.seekerPlayerExtra = seekerPlayerExtra;
    this.spaceLeft = spaceLeft;
    this.spaceRight = spaceRight;
    this.textMediaNameVlcPlayerExtra = textMediaNameVlcPlayerExtra;
    this.txtAspectRatioVlcPlayerExtra = txtAspectRatioVlcPlayerExtra;
  }

  /**
   * Returns the same ConstraintLayout that bind() received, typed more narrowly than View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container. The caller must add
   * it to a view group and may need to set them.
   */
  @NonNull
  public static VodSeriesControlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it is only used to build layout params for the root; attaching happens
   * here through addView, not inside the inflater. Passing attachToParent as true requires a
   * non-null parent, otherwise addView throws NullPointerException.
   */
  @NonNull
  public static VodSeriesControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root rather than parent, while a non-null
    // parent still shapes its layout params.
    View root = inflater.inflate(com.purple.iptv.smart.oneplayer.R.layout.vod_series_control_layout,
        parent, false);
    if (attachToParent) {
      // Appends the root as the parent's last child.
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws with the inflated tree already added to
    // parent.
    return bind(root);
  }

  /**
   * Looks up every required child under rootView and fails on the first one that is absent.
   * rootView must itself be a ConstraintLayout, because it is cast below and again in the return.
   */
  @NonNull
  public static VodSeriesControlLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any break skips the return and goes to the code after this block, with id still holding the
    // id that was not found.
    missingId: {
      // adjustIcon, adjustProgressBar, llAdjustIndicatorWrapper, seekSeparator, space_left and
      // space_right read their ids from the imported R; every other id comes from the fully
      // qualified class. A root that is not a ViewGroup has no children to search, so it fails at
      // this first lookup as a missing adjustIcon, before any cast.
      id = R.id.adjustIcon;
      // The generic result is cast to the declared type on assignment. A view of the wrong class
      // therefore throws ClassCastException here rather than the missing-view error.
      ImageView adjustIcon = ViewBindings.findChildViewById(rootView, id);
      if (adjustIcon == null) {
        break missingId;
      }

      id = R.id.adjustProgressBar;
      ProgressBar adjustProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (adjustProgressBar == null) {
        break missingId;
      }

      // Ids here come from two resource classes, the imported R and the fully qualified one. Each
      // name must exist in the class it is read from.
      id = com.purple.iptv.smart.oneplayer.R.id.btn_aspect_player_extra;
      // If several descendants share an id, the search returns the match inside the first direct
      // child, in index order, that contains it.
      ImageView btnAspectPlayerExtra = ViewBindings.findChildViewById(rootView, id);
      if (btnAspectPlayerExtra == null) {
        break missingId;
      }

      id = com.purple.iptv.smart.oneplayer.R.id.btn_audio_track_player_extra;
      ImageView btnAudioTrackPlayerExtra = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioTrackPlayerExtra == null) {
        break missingId;
      }

      id = com.purple.iptv.smart.oneplayer.R.id.btn_back_vlc_player_extra;
      ImageView btnBackVlcPlayerExtra = ViewBindings.findChildViewById(rootView, id);
      if (btnBackVlcPlayerExtra == null) {
        break missingId;
      }

      // Lookups follow field order, not the order of views in the layout. That order only decides
      // which absent id is reported when several are missing.
      id = com.purple.iptv.smart.oneplayer.R.id.btn_fastForward_player_extra;
      ImageView btnFastForwardPlayerExtra = ViewBindings.findChildViewById(rootView, id);
      if (btnFastForwardPlayerExtra == null) {
        break missingId;
      }

      id = com.purple.iptv.smart.oneplayer.R.id.btn_playPause_player_extra;
      ImageView btnPlayPausePlayerExtra = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPausePlayerExtra == null) {
        break missingId;
      }

      id = com.purple.iptv.smart.oneplayer.R.id.btn_rewind_player_extra;
      ImageView btnRewindPlayerExtra = ViewBindings.findChildViewById(rootView, id);
      if (btnRewindPlayerExtra == null) {
        break missingId;
      }

      id = com.purple.iptv.smart.oneplayer.R.id.btn_subtitle_track_player_extra;
      ImageView btnSubtitleTrackPlayerExtra = ViewBindings.findChildViewById(rootView, id);
      if (btnSubtitleTrackPlayerExtra == null) {
        break missingId;
      }

      id = com.purple.iptv.smart.oneplayer.R.id.btn_switch_to_player_exo;
      ImageView btnSwitchToPlayerExo = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchToPlayerExo == null) {
        break missingId;
      }

      id = com.purple.iptv.smart.oneplayer.R.id.cl_bottom_btns_player_extra;
      ConstraintLayout clBottomBtnsPlayerExtra = ViewBindings.findChildViewById(rootView, id);
      if (clBottomBtnsPlayerExtra == null) {
        break missingId;
      }

      id = com.purple.iptv.smart.oneplayer.R.id.cl_channel_name_player_extra;
      ConstraintLayout clChannelNamePlayerExtra = ViewBindings.findChildViewById(rootView, id);
      if (clChannelNamePlayerExtra == null) {
        break missingId;
      }

      id = com.purple.iptv.smart.oneplayer.R.id.cl_navigation_control1;
      ConstraintLayout clNavigationControl1 = ViewBindings.findChildViewById(rootView, id);
      if (clNavigationControl1 == null) {
        break missingId;
      }

      id = com.purple.iptv.smart.oneplayer.R.id.linear_seekbar_player_extra;
      LinearLayout linearSeekbarPlayerExtra = ViewBindings.findChildViewById(rootView, id);
      if (linearSeekbarPlayerExtra == null) {
        break missingId;
      }

      id = com.purple.iptv.smart.oneplayer.R.id.linear_top_bar_vlc_player_extra;
      LinearLayoutCompat linearTopBarVlcPlayerExtra = ViewBindings.findChildViewById(rootView, id);
      if (linearTopBarVlcPlayerExtra == null) {
        break missingId;
      }

      id = R.id.llAdjustIndicatorWrapper;
      LinearLayout llAdjustIndicatorWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llAdjustIndicatorWrapper == null) {
        break missingId;
      }

      // The info container is the root view itself, not a child. It needs no lookup and leaves id
      // unchanged; a root of any other type throws ClassCastException here.
      ConstraintLayout rlInfoVlcPlayerExtra = (ConstraintLayout) rootView;

      id = com.purple.iptv.smart.oneplayer.R.id.seek_duration_player_extra;
      TextView seekDurationPlayerExtra = ViewBindings.findChildViewById(rootView, id);
      if (seekDurationPlayerExtra == null) {
        break missingId;
      }

      id = com.purple.iptv.smart.oneplayer.R.id.seek_position_player_extra;
      TextView seekPositionPlayerExtra = ViewBindings.findChildViewById(rootView, id);
      if (seekPositionPlayerExtra == null) {
        break missingId;
      }

      id = R.id.seek_separator;
      TextView seekSeparator = ViewBindings.findChildViewById(rootView, id);
      if (seekSeparator == null) {
        break missingId;
      }

      id = com.purple.iptv.smart.oneplayer.R.id.seeker_player_extra;
      AppCompatSeekBar seekerPlayerExtra = ViewBindings.findChildViewById(rootView, id);
      if (seekerPlayerExtra == null) {
        break missingId;
      }

      id = R.id.space_left;
      View spaceLeft = ViewBindings.findChildViewById(rootView, id);
      if (spaceLeft == null) {
        break missingId;
      }

      id = R.id.space_right;
      View spaceRight = ViewBindings.findChildViewById(rootView, id);
      if (spaceRight == null) {
        break missingId;
      }

      id = com.purple.iptv.smart.oneplayer.R.id.text_media_name_vlc_player_extra;
      TextView textMediaNameVlcPlayerExtra = ViewBindings.findChildViewById(rootView, id);
      if (textMediaNameVlcPlayerExtra == null) {
        break missingId;
      }

      // Last of the twenty-four lookups. Passing it means every child was found, and control
      // reaches the return with twenty-five views plus the root.
      id = com.purple.iptv.smart.oneplayer.R.id.txt_aspect_ratio_vlc_player_extra;
      TextView txtAspectRatioVlcPlayerExtra = ViewBindings.findChildViewById(rootView, id);
      if (txtAspectRatioVlcPlayerExtra == null) {
        break missingId;
      }

      // rootView and rlInfoVlcPlayerExtra end up referring to the same object.
      return new VodSeriesControlLayoutBinding((ConstraintLayout) rootView, adjustIcon,
          adjustProgressBar,
          btnAspectPlayerExtra, btnAudioTrackPlayerExtra, btnBackVlcPlayerExtra,
          btnFastForwardPlayerExtra, btnPlayPausePlayerExtra, btnRewindPlayerExtra,
          btnSubtitleTrackPlayerExtra, btnSwitchToPlayerExo, clBottomBtnsPlayerExtra,
          clChannelNamePlayerExtra, clNavigationControl1, linearSeekbarPlayerExtra,
          linearTopBarVlcPlayerExtra, llAdjustIndicatorWrapper, rlInfoVlcPlayerExtra,
          seekDurationPlayerExtra, seekPositionPlayerExtra, seekSeparator, seekerPlayerExtra,
          spaceLeft, spaceRight, textMediaNameVlcPlayerExtra, txtAspectRatioVlcPlayerExtra);
    }
    // Only reached through a break. getResourceName turns the numeric id into a readable
    // "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported. Restoring it can expose the next
    // missing one on a later run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
