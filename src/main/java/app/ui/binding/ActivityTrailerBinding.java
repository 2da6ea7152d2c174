/*
 * Holds typed references to the views of activity_trailer: the root FrameLayout, a TextureView, a
 * play/pause ImageView, a SeekBar with two time TextViews, a ProgressBar, an instruction TextView
 * and the fl_main, rl_controller and ll_media_progress containers. inflate creates the tree and
 * passes it to bind. bind looks up each of the ten children by id and builds the binding only if
 * all are found. Every field is final and set once in the constructor, so one binding always
 * refers to a single inflated tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.purple.iptv.smart.oneplayer.R;

public final class ActivityTrailerBinding implements ViewBinding {

    /**
     * This is the same object that was passed as rootView to bind, and getRoot returns it so the
     * whole tree can be handed to setContentView or added to a container.
     */
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ImageView btnPlayPause;

    @NonNull
    public final FrameLayout flMain;

    @NonNull
    public final RelativeLayout llMediaProgress;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout rlController;

    @NonNull
    public final TextView seekCurrentPosition;

    @NonNull
    public final TextView seekTotalDuration;

    @NonNull
    public final SeekBar seeker;

    @NonNull
    public final TextureView surfaceView;

    @NonNull
    public final TextView textInstruction;

    /**
     * Stores the views as given without checking them. Only bind guarantees that each one was
     * found, so a direct caller must supply matching views and keep the argument order, because
     * several parameters share a type and a swap would still compile.
     */
    public ActivityTrailerBinding(@NonNull FrameLayout rootView,
                                  @NonNull ImageView btnPlayPause,
                                  @NonNull FrameLayout flMain,
                                  @NonNull RelativeLayout llMediaProgress,
                                  @NonNull ProgressBar progressBar,
                                  @NonNull RelativeLayout rlController,
                                  @NonNull TextView seekCurrentPosition,
                                  @NonNull TextView seekTotalDuration,
                                  @NonNull SeekBar seeker,
                                  @NonNull TextureView surfaceView,
                                  @NonNull TextView textInstruction) {
        this.root = rootView;
        this.btnPlayPause = btnPlayPause;
        this.flMain = flMain;
        this.llMediaProgress = llMediaProgress;
        this.progressBar = progressBar;
        this.rlController = rlController;
        this.seekCurrentPosition = seekCurrentPosition;
        this.seekTotalDuration = seekTotalDuration;
        this.seeker = seeker;
        this.surfaceView = surfaceView;
        this.textInstruction = textInstruction;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityTrailerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is
        // left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTrailerBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is false even when attachToParent is true. parent, if present, only
        // supplies layout params, and the explicit addView does the attaching, so attachToParent
        // true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_trailer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTrailerBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so when a break leaves the labeled
        // block it names exactly the view that was missing.
        int id;
        // Lookups run in field order and stop at the first miss. If both fl_main and seeker were
        // absent, only fl_main would appear in the exception.
        missingId: {
            id = R.id.btn_play_pause;
            ImageView btnPlayPause = ViewBindings.findChildViewById(rootView, id);
            if (btnPlayPause == null) {
                break missingId;
            }

            id = R.id.fl_main;
            FrameLayout flMain = ViewBindings.findChildViewById(rootView, id);
            if (flMain == null) {
                break missingId;
            }

            id = R.id.ll_media_progress;
            RelativeLayout llMediaProgress = ViewBindings.findChildViewById(rootView, id);
            if (llMediaProgress == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rl_controller;
            RelativeLayout rlController = ViewBindings.findChildViewById(rootView, id);
            if (rlController == null) {
                break missingId;
            }

            id = R.id.seek_current_position;
            TextView seekCurrentPosition = ViewBindings.findChildViewById(rootView, id);
            if (seekCurrentPosition == null) {
                break missingId;
            }

            id = R.id.seek_total_duration;
            TextView seekTotalDuration = ViewBindings.findChildViewById(rootView, id);
            if (seekTotalDuration == null) {
                break missingId;
            }

            id = R.id.seeker;
            SeekBar seeker = ViewBindings.findChildViewById(rootView, id);
            if (seeker == null) {
                break missingId;
            }

            // surface_view is resolved through the ExoPlayer library's R class rather than the
            // app's, so the lookup only succeeds if the layout's view carries that library id.
            id = com.google.android.exoplayer2.R.id.surface_view;
            TextureView surfaceView = ViewBindings.findChildViewById(rootView, id);
            if (surfaceView == null) {
                break missingId;
            }

            id = R.id.text_instruction;
            TextView textInstruction = ViewBindings.findChildViewById(rootView, id);
            if (textInstruction == null) {
                break missingId;
            }

            // This is reached only when all ten lookups succeeded. The cast throws
            // ClassCastException if the layout root is not a FrameLayout.
            return new ActivityTrailerBinding((FrameLayout) rootView, btnPlayPause, flMain,
                    llMediaProgress, progressBar, rlController, seekCurrentPosition, seekTotalDuration,
                    seeker, surfaceView, textInstruction);
        }
        // This is reached only by a break. getResourceName turns the int id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
