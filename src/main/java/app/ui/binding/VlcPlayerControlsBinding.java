/*
 * Gives typed access to a player control overlay, whose views bear these names: a top bar with a
 * back button and media name text, and a seek row with position, separator and duration texts
 * around a seek bar. It also holds rewind, play/pause and fast-forward buttons, track, aspect,
 * render and player-switch buttons, and an adjust indicator made of an icon and a progress bar.
 * inflate builds the layout and passes its root to bind, which resolves each child by id in a
 * fixed order. bind either returns a binding whose every field is non-null or throws, naming the
 * first id it could not find. The root ConstraintLayout is stored in both rootView and
 * rlInfoVlcPlayer. Nothing is cached beyond these final references, so each bind call searches the
 * tree again.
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

public final class VlcPlayerControlsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView adjustIcon;

    @NonNull
    public final ProgressBar adjustProgressBar;

    @NonNull
    public final ImageView btnAspect;

    @NonNull
    public final ImageView btnAudioTrack;

    @NonNull
    public final ImageView btnBackVlc;

    @NonNull
    public final ImageView btnFastForward;

    @NonNull
    public final ImageView btnPlayPause;

    @NonNull
    public final ImageView btnRewind;

    @NonNull
    public final ImageView btnSubtitleTrack;

    @NonNull
    public final ImageView btnSwitchToPlayer;

    @NonNull
    public final ImageView btnVideoRender;

    @NonNull
    public final ConstraintLayout clBottomBtns;

    @NonNull
    public final ConstraintLayout clChannelName;

    @NonNull
    public final ConstraintLayout clNavigationControl;

    @NonNull
    public final LinearLayout linearSeekbar;

    @NonNull
    public final LinearLayoutCompat linearTopBarVlc;

    @NonNull
    public final LinearLayout llAdjustIndicatorWrapper;

    /**
     * Holds the root view itself rather than a separate child, so anything done through it also
     * affects rootView.
     */
    @NonNull
    public final ConstraintLayout rlInfoVlcPlayer;

    @NonNull
    public final TextView seekDuration;

    @NonNull
    public final TextView seekPosition;

    @NonNull
    public final TextView seekSeparator;

    @NonNull
    public final AppCompatSeekBar seeker;

    /**
     * Typed as plain View, so bind accepts whatever widget carries this id, and only View methods
     * are available without a cast.
     */
    @NonNull
    public final View spaceLeft;

    @NonNull
    public final View spaceRight;

    @NonNull
    public final TextView textMediaNameVlc;

    @NonNull
    public final TextView txtAspectRatioVlc;

    /**
     * Assigns the views one to one in the order given; the parameter btnSwitchtoplayer lands in
     * the field btnSwitchToPlayer. No argument is checked, so a caller other than bind must supply
     * non-null views itself.
     */
    public VlcPlayerControlsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView adjustIcon,
            @NonNull ProgressBar adjustProgressBar, @NonNull ImageView btnAspect,
            @NonNull ImageView btnAudioTrack, @NonNull ImageView btnBackVlc,
            @NonNull ImageView btnFastForward, @NonNull ImageView btnPlayPause,
            @NonNull ImageView btnRewind, @NonNull ImageView btnSubtitleTrack,
            @NonNull ImageView btnSwitchtoplayer, @NonNull ImageView btnVideoRender,
            @NonNull ConstraintLayout clBottomBtns, @NonNull ConstraintLayout clChannelName,
            @NonNull ConstraintLayout clNavigationControl, @NonNull LinearLayout linearSeekbar,
            @NonNull LinearLayoutCompat linearTopBarVlc,
            @NonNull LinearLayout llAdjustIndicatorWrapper,
            @NonNull ConstraintLayout rlInfoVlcPlayer, @NonNull TextView seekDuration,
            @NonNull TextView seekPosition, @NonNull TextView seekSeparator,
            @NonNull AppCompatSeekBar seeker, @NonNull View spaceLeft, @NonNull View spaceRight,
            @NonNull TextView textMediaNameVlc, @NonNull TextView txtAspectRatioVlc) {
        this.rootView = rootView;
        this.adjustIcon = adjustIcon;
        this.adjustProgressBar = adjustProgressBar;
        this.btnAspect = btnAspect;
        this.btnAudioTrack = btnAudioTrack;
        this.btnBackVlc = btnBackVlc;
        this.btnFastForward = btnFastForward;
        this.btnPlayPause = btnPlayPause;
        this.btnRewind = btnRewind;
        this.btnSubtitleTrack = btnSubtitleTrack;
        this.btnSwitchToPlayer = btnSwitchtoplayer;
        this.btnVideoRender = btnVideoRender;
        this.clBottomBtns = clBottomBtns;
        this.clChannelName = clChannelName;
        this.clNavigationControl = clNavigationControl;
        this.linearSeekbar = linearSeekbar;
        this.linearTopBarVlc = linearTopBarVlc;
        this.llAdjustIndicatorWrapper = llAdjustIndicatorWrapper;
        this.rlInfoVlcPlayer = rlInfoVlcPlayer;
        this.seekDuration = seekDuration;
        this.seekPosition = seekPosition;
        this.seekSeparator = seekSeparator;
        this.seeker = seeker;
        this.spaceLeft = spaceLeft;
        this.spaceRight = spaceRight;
        this.textMediaNameVlc = textMediaNameVlc;
        this.txtAspectRatioVlc = txtAspectRatioVlc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout that bind cast from the inflated root, which is the same
        // object as rlInfoVlcPlayer.
        return rootView;
    }

    @NonNull
    public static VlcPlayerControlsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the overlay comes back detached and without
        // layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VlcPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the inflater can create layout params matching that
        // container. The view is attached once, by the addView below, and only when attachToParent
        // is true, which requires a non-null parent.
        View root = inflater.inflate(com.purple.iptv.smart.oneplayer.R.layout.purple_layoutitem_player_navigation,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VlcPlayerControlsBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // Lookups run in field order, and id is reassigned before each one so that a break
            // leaves it naming the view just tried. For example, if adjustIcon and seeker are both
            // absent, only adjustIcon is reported.
            id = R.id.adjustIcon;
            ImageView adjustIcon = ViewBindings.findChildViewById(rootView, id);
            if (adjustIcon == null) {
                break missingId;
            }

            id = R.id.adjustProgressBar;
            ProgressBar adjustProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (adjustProgressBar == null) {
                break missingId;
            }

            // Ids here come from two R classes, the imported one and a fully qualified one. Each
            // id must match the one the inflated layout actually uses, or the lookup returns null
            // and bind throws.
            id = com.purple.iptv.smart.oneplayer.R.id.btn_aspect;
            ImageView btnAspect = ViewBindings.findChildViewById(rootView, id);
            if (btnAspect == null) {
                break missingId;
            }

            id = com.purple.iptv.smart.oneplayer.R.id.btn_audio_track;
            ImageView btnAudioTrack = ViewBindings.findChildViewById(rootView, id);
            if (btnAudioTrack == null) {
                break missingId;
            }

            id = com.purple.iptv.smart.oneplayer.R.id.btn_back_vlc;
            ImageView btnBackVlc = ViewBindings.findChildViewById(rootView, id);
            if (btnBackVlc == null) {
                break missingId;
            }

            id = com.purple.iptv.smart.oneplayer.R.id.btn_fastForward;
            ImageView btnFastForward = ViewBindings.findChildViewById(rootView, id);
            if (btnFastForward == null) {
                break missingId;
            }

            id = com.purple.iptv.smart.oneplayer.R.id.btn_playPause;
            ImageView btnPlayPause = ViewBindings.findChildViewById(rootView, id);
            if (btnPlayPause == null) {
                break missingId;
            }

            id = com.purple.iptv.smart.oneplayer.R.id.btn_rewind;
            ImageView btnRewind = ViewBindings.findChildViewById(rootView, id);
            if (btnRewind == null) {
                break missingId;
            }

            id = com.purple.iptv.smart.oneplayer.R.id.btn_subtitle_track;
            ImageView btnSubtitleTrack = ViewBindings.findChildViewById(rootView, id);
            if (btnSubtitleTrack == null) {
                break missingId;
            }

            id = com.purple.iptv.smart.oneplayer.R.id.btn_switchtoplayer;
            ImageView btnSwitchtoplayer = ViewBindings.findChildViewById(rootView, id);
            if (btnSwitchtoplayer == null) {
                break missingId;
            }

            id = com.purple.iptv.smart.oneplayer.R.id.btn_video_render;
            ImageView btnVideoRender = ViewBindings.findChildViewById(rootView, id);
            if (btnVideoRender == null) {
                break missingId;
            }

            id = R.id.cl_bottom_btns;
            ConstraintLayout clBottomBtns = ViewBindings.findChildViewById(rootView, id);
            if (clBottomBtns == null) {
                break missingId;
            }

            id = R.id.cl_channel_name;
            ConstraintLayout clChannelName = ViewBindings.findChildViewById(rootView, id);
            if (clChannelName == null) {
                break missingId;
            }

            id = com.purple.iptv.smart.oneplayer.R.id.cl_navigation_control;
            ConstraintLayout clNavigationControl = ViewBindings.findChildViewById(rootView, id);
            if (clNavigationControl == null) {
                break missingId;
            }

            id = R.id.linear_seekbar;
            LinearLayout linearSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (linearSeekbar == null) {
                break missingId;
            }

            id = R.id.linear_top_bar_vlc;
            LinearLayoutCompat linearTopBarVlc = ViewBindings.findChildViewById(rootView, id);
            if (linearTopBarVlc == null) {
                break missingId;
            }

            id = R.id.llAdjustIndicatorWrapper;
            LinearLayout llAdjustIndicatorWrapper = ViewBindings.findChildViewById(rootView, id);
            if (llAdjustIndicatorWrapper == null) {
                break missingId;
            }

            // The info container is the root itself, so it is cast instead of looked up and id is
            // not updated here. A root that is not a ConstraintLayout fails with a
            // ClassCastException rather than the missing-view message.
            ConstraintLayout rlInfoVlcPlayer = (ConstraintLayout) rootView;

            id = com.purple.iptv.smart.oneplayer.R.id.seek_duration;
            TextView seekDuration = ViewBindings.findChildViewById(rootView, id);
            if (seekDuration == null) {
                break missingId;
            }

            id = com.purple.iptv.smart.oneplayer.R.id.seek_position;
            TextView seekPosition = ViewBindings.findChildViewById(rootView, id);
            if (seekPosition == null) {
                break missingId;
            }

            id = R.id.seek_separator;
            TextView seekSeparator = ViewBindings.findChildViewById(rootView, id);
            if (seekSeparator == null) {
                break missingId;
            }

            // The generic lookup is typed by this variable, so a view with this id but of another
            // class fails with a ClassCastException at this assignment.
            id = com.purple.iptv.smart.oneplayer.R.id.seeker;
            AppCompatSeekBar seeker = ViewBindings.findChildViewById(rootView, id);
            if (seeker == null) {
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

            id = com.purple.iptv.smart.oneplayer.R.id.text_media_name_vlc;
            TextView textMediaNameVlc = ViewBindings.findChildViewById(rootView, id);
            if (textMediaNameVlc == null) {
                break missingId;
            }

            id = com.purple.iptv.smart.oneplayer.R.id.txt_aspect_ratio_vlc;
            TextView txtAspectRatioVlc = ViewBindings.findChildViewById(rootView, id);
            if (txtAspectRatioVlc == null) {
                break missingId;
            }

            // Reached only after every lookup has succeeded, so each argument except the cast root
            // has been null-checked. rootView is cast a second time and passed both as the root
            // and as rlInfoVlcPlayer.
            return new VlcPlayerControlsBinding((ConstraintLayout) rootView, adjustIcon,
                    adjustProgressBar, btnAspect, btnAudioTrack, btnBackVlc, btnFastForward,
                    btnPlayPause, btnRewind, btnSubtitleTrack, btnSwitchtoplayer, btnVideoRender,
                    clBottomBtns, clChannelName, clNavigationControl, linearSeekbar,
                    linearTopBarVlc, llAdjustIndicatorWrapper, rlInfoVlcPlayer, seekDuration,
                    seekPosition, seekSeparator, seeker, spaceLeft, spaceRight, textMediaNameVlc,
                    txtAspectRatioVlc);
        }
        // Resolves the last id tried into its full name, of the form package:id/seeker, and throws
        // it in a NullPointerException. A layout lacking any required view therefore fails at bind
        // time rather than later, on first use of that field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
