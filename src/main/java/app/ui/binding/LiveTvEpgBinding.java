/*
 * Binds the live TV EPG activity layout: a ConstraintLayout root holding a StyledPlayerView, a
 * BluePlayerView, two plain View children, three FrameLayouts, a Leanback BrowseFrameLayout, a
 * no-data text, a progress bar and an instruction text. Both inflate overloads finish in bind,
 * which looks up eleven children by id in order and throws a NullPointerException naming the first
 * one not found. The root itself fills rootView and mainConstrain, so those two fields are the
 * same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.BluePlayerView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.purple.iptv.smart.oneplayer.R;

public final class LiveTvEpgBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final StyledPlayerView adPlayerView;

    @NonNull
    public final BluePlayerView bluePlayerView;

    /**
     * dummyView and dummyViewNew are typed as plain View, so any view class under those ids
     * satisfies the lookup.
     */
    @NonNull
    public final View dummyView;

    @NonNull
    public final View dummyViewNew;

    @NonNull
    public final FrameLayout flAdsLayout;

    @NonNull
    public final FrameLayout flPlayInstruction;

    @NonNull
    public final FrameLayout flPlayer;

    @NonNull
    public final BrowseFrameLayout fragmentContainer;

    @NonNull
    public final TextView liveActivityNoData;

    /**
     * This is the same object as rootView, because bind assigns the root to both.
     */
    @NonNull
    public final ConstraintLayout mainConstrain;

    @NonNull
    public final ProgressBar progressBar1;

    @NonNull
    public final TextView txtOkInstruction;

    /**
     * Arguments are positional and must match the order bind uses; swapping two of the same type,
     * such as the three FrameLayouts, compiles but binds the wrong views.
     */
    public LiveTvEpgBinding(@NonNull ConstraintLayout rootView, @NonNull StyledPlayerView adPlayerView,
            @NonNull BluePlayerView bluePlayerView, @NonNull View dummyView, @NonNull View dummyViewNew,
            @NonNull FrameLayout flAdsLayout, @NonNull FrameLayout flPlayInstruction,
            @NonNull FrameLayout flPlayer, @NonNull BrowseFrameLayout fragmentContainer,
            @NonNull TextView liveActivityNoData, @NonNull ConstraintLayout mainConstrain,
            @NonNull ProgressBar progressBar1, @NonNull TextView txtOkInstruction) {
        this.rootView = rootView;
        this.adPlayerView = adPlayerView;
        this.bluePlayerView = bluePlayerView;
        this.dummyView = dummyView;
        this.dummyViewNew = dummyViewNew;
        this.flAdsLayout = flAdsLayout;
        this.flPlayInstruction = flPlayInstruction;
        this.flPlayer = flPlayer;
        this.fragmentContainer = fragmentContainer;
        this.liveActivityNoData = liveActivityNoData;
        this.mainConstrain = mainConstrain;
        this.progressBar1 = progressBar1;
        this.txtOkInstruction = txtOkInstruction;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveTvEpgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveTvEpgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout resource name differs from the class name. The parent is passed with attach
        // set to false so only layout params come from it, and addView attaches on request.
        View root = inflater.inflate(R.layout.activity_live_tv_epg_with_purple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveTvEpgBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view breaks out with its id.
        int id;
        // Eleven lookups run in the listed order; e.g. if fl_player and progressBar1 are both
        // missing, the first break happens at fl_player and the message names it.
        missingId: {
            id = R.id.adPlayerView;
            StyledPlayerView adPlayerView = ViewBindings.findChildViewById(rootView, id);
            if (adPlayerView == null) {
                break missingId;
            }

            id = R.id.bluePlayerView;
            BluePlayerView bluePlayerView = ViewBindings.findChildViewById(rootView, id);
            if (bluePlayerView == null) {
                break missingId;
            }

            id = R.id.dummy_view;
            // Because this is typed as View, the lookup checks only that a view is present, not
            // its class.
            View dummyView = ViewBindings.findChildViewById(rootView, id);
            if (dummyView == null) {
                break missingId;
            }

            id = R.id.dummy_viewNew;
            View dummyViewNew = ViewBindings.findChildViewById(rootView, id);
            if (dummyViewNew == null) {
                break missingId;
            }

            id = R.id.flAdsLayout;
            FrameLayout flAdsLayout = ViewBindings.findChildViewById(rootView, id);
            if (flAdsLayout == null) {
                break missingId;
            }

            id = R.id.flPlayInstruction;
            FrameLayout flPlayInstruction = ViewBindings.findChildViewById(rootView, id);
            if (flPlayInstruction == null) {
                break missingId;
            }

            id = R.id.fl_player;
            FrameLayout flPlayer = ViewBindings.findChildViewById(rootView, id);
            if (flPlayer == null) {
                break missingId;
            }

            id = R.id.fragment_container;
            // findChildViewById is generic and casts to the declared type, so a view of another
            // class under this id fails with ClassCastException instead of the missing-id error.
            BrowseFrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.live_activity_no_data;
            TextView liveActivityNoData = ViewBindings.findChildViewById(rootView, id);
            if (liveActivityNoData == null) {
                break missingId;
            }

            // findChildViewById searches only descendants, so the root is taken by cast rather
            // than looked up; it is not a separate child.
            ConstraintLayout mainConstrain = (ConstraintLayout) rootView;

            id = R.id.progressBar1;
            ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar1 == null) {
                break missingId;
            }

            id = R.id.txtOkInstruction;
            TextView txtOkInstruction = ViewBindings.findChildViewById(rootView, id);
            if (txtOkInstruction == null) {
                break missingId;
            }

            // rootView is cast a second time here; since it is the same object, the earlier cast
            // at mainConstrain has already confirmed its type.
            return new LiveTvEpgBinding((ConstraintLayout) rootView, adPlayerView, bluePlayerView,
                    dummyView, dummyViewNew, flAdsLayout, flPlayInstruction, flPlayer,
                    fragmentContainer, liveActivityNoData, mainConstrain, progressBar1,
                    txtOkInstruction);
        }
        // id holds whichever lookup broke out; getResourceName turns it into a package:id/entry
        // string appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
