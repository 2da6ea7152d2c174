/*
 * Runs live TV in one generated FrameLayout that holds either the channel list fragment or a
 * full-screen player fragment, swapped by show. Channel clicks and selections go through play,
 * which asks PluginUtils.playMedia for the stream. Its callback then shows a
 * LiveFullScreenFragment with the resolved URL. Back from full screen returns to the same list
 * instance. Adapter events about added, removed or favourite items make the list fragment refresh
 * that one position.
 */
package com.ixsalin.iptv.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsalin.iptv.android.fragments.LiveClassicFragment;
import com.ixsalin.iptv.android.fragments.LiveFullScreenFragment;
import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.LiveChannelModel;
import com.ixsalin.iptv.android.models.LiveChannelWithEpgModel;
import com.ixsalin.iptv.android.models.PlayerModel;

import app.dialoghelper.PluginUtils;
import app.quadefen.ClassicChannelAdapter;
import app.quadefen.ClassicChannelAdapter2;

/**
 * Live TV: the connection's channel list; a channel plays over the whole screen. Started with
 * media_type "live_fullscreen", it opens with currentPlayingChannel playing.
 */
public class LiveTVActivity extends AppCompatActivity implements ClassicChannelAdapter.ChannelActionListener,
        ClassicChannelAdapter2.ChannelActionListener {
    public static boolean cloudCatchupRequested;
    public ConnectionInfoModel connectionInfo;
    public Fragment currentFragment;
    /**
     * Generated at runtime so the container needs no layout file; every fragment swap targets this
     * id.
     */
    private int containerId;
    /**
     * Kept so that closing full screen shows this same list again instead of building a new one.
     */
    private LiveClassicFragment channelList;

    public static boolean isEpgModel(BaseModel model) {
        return model instanceof LiveChannelWithEpgModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        containerId = View.generateViewId();
        container.setId(containerId);
        setContentView(container);
        connectionInfo = getIntent().getParcelableExtra("connectionInfoModel");
        BaseModel playing = getIntent().getParcelableExtra("currentPlayingChannel");
        channelList = LiveClassicFragment.newInstance(playing);
        show(channelList);
        // Auto-play needs both the media type and a playing channel. The channel may arrive
        // wrapped with its guide and is unwrapped to the plain channel that play takes.
        if ("live_fullscreen".equals(getIntent().getStringExtra("media_type")) && playing != null) {
            play(isEpgModel(playing) ? ((LiveChannelWithEpgModel) playing).getLiveTVModel() : (LiveChannelModel) playing);
        }
    }

    private void show(Fragment fragment) {
        currentFragment = fragment;
        // commitNow applies the swap at once, so currentFragment and the screen agree when
        // isFullScreenShowing is next asked.
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitNow();
    }

    private void play(LiveChannelModel channel) {
        // No player is named here. The callback casts its first item to PlayerModel, and that
        // item's URL goes to a fresh full-screen fragment that replaces the list.
        PluginUtils.playMedia(this, connectionInfo, channel, null,
                media -> show(LiveFullScreenFragment.playing(new LiveFullScreenFragment(), ((PlayerModel) media[0]).getMedia_url())), false);
    }

    public boolean isFullScreenShowing() {
        return currentFragment instanceof LiveFullScreenFragment;
    }

    public void closeFullScreen() {
        show(channelList);
    }

    /** Opens the catch-up screen for the connection. */
    public void openCatchupMode(int tab) {
        // Reuses CategoryListActivity with media_type "catch_up" and the same connection.
        startActivity(new Intent(this, CategoryListActivity.class).putExtra("connectionInfoModel", connectionInfo)
                .putExtra("media_type", "catch_up"));
    }

    @Override
    public void onBackPressed() {
        // Back first leaves full screen; only from the list does it close the activity.
        if (isFullScreenShowing()) {
            closeFullScreen();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onChannelClick(RecyclerView.ViewHolder holder, LiveChannelModel channel, int position) {
        play(channel);
    }

    @Override
    public void onChannelSelected(RecyclerView.ViewHolder holder, LiveChannelModel channel, int position) {
        play(channel);
    }

    /** The channel in the chosen player: an installed app, or the app's own player. */
    @Override
    public void onPopupAction(RecyclerView.ViewHolder holder, LiveChannelModel channel, int position, String player, boolean isExternal) {
        // No result callback is passed, so this screen stays on the list while the chosen player
        // handles the stream.
        PluginUtils.playMedia(this, connectionInfo, channel, player, null, false);
    }

    @Override
    public void onPopupItemClick(RecyclerView.ViewHolder holder, LiveChannelModel channel, int position, String player, boolean isExternal) {
        onPopupAction(holder, channel, position, player, isExternal);
    }

    @Override
    public void onItemRemoved(int position) {
        // Each list change asks the fragment to refresh only the affected position.
        channelList.refresh(position);
    }

    @Override
    public void onItemAdded(int position) {
        channelList.refresh(position);
    }

    @Override
    public void onFavouriteToggled(int position) {
        channelList.refresh(position);
    }

    @Override
    public void onFavouriteRemoved(int position) {
        channelList.refresh(position);
    }

    @Override
    public void onChannelFocused(int position) {
    }

    @Override
    public void onRecentRemoved(int position) {
    }
}
