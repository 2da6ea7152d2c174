/*
 * Lists the connection's 24/7 channels, each wrapped with its guide, in a RecyclerView built in
 * code. A clicked channel plays in a LiveFullScreenFragment247 laid over the list in the same
 * FrameLayout. The list loads from the database on a background task and drops archive channels
 * unless the preferences show them. currentFragment tracks the overlay, so Back removes it before
 * leaving the activity.
 */
package com.ixsalin.iptv.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.database.ConnectionDatabase;
import com.ixsalin.iptv.android.fragments.LiveFullScreenFragment;
import com.ixsalin.iptv.android.fragments.cat247.LiveFullScreenFragment247;
import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.LiveChannel247WithEpgModel;
import com.ixsalin.iptv.android.models.LiveChannelModel247;
import com.ixsalin.iptv.android.models.PlayerModel;

import java.util.ArrayList;
import java.util.List;

import app.channel.classic.ClassicChannelAdapter;
import app.dialoghelper.PluginUtils;
import app.http.AsyncLoadTask;

/** The 24/7 channels of the connection; a channel plays over the whole screen. */
public class LiveTVActivity247 extends AppCompatActivity implements ClassicChannelAdapter.ChannelActionListener {
    public static boolean cloudCatchupRequested;
    public ConnectionInfoModel connectionInfo;
    public Fragment currentFragment;
    /**
     * Holds the list and, above it, the player fragment while one is shown.
     */
    private FrameLayout container;
    private RecyclerView list;

    public static boolean isEpgModel(BaseModel model) {
        return model instanceof LiveChannel247WithEpgModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connectionInfo = getIntent().getParcelableExtra("connectionInfoModel");
        container = new FrameLayout(this);
        // The generated id lets fragment transactions target this container.
        container.setId(View.generateViewId());
        list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        container.addView(list);
        setContentView(container);
        new AsyncLoadTask<Void, List<BaseModel>>() {
            @Override
            public List<BaseModel> doInBackground(Void... voids) {
                ConnectionDatabase db = ConnectionDatabase.getInstance(LiveTVActivity247.this);
                // Read once per load, so a change to the preference shows only when the screen is
                // next created.
                boolean archiveVisible = MyApplication.getInstance().getPrefManager().isArchiveVisible();
                List<BaseModel> channels = new ArrayList<>();
                for (LiveChannelModel247 channel : db.getChannels247(connectionInfo.getUid())) {
                    if (!archiveVisible && channel.isChannelarchive()) {
                        continue;
                    }
                    LiveChannel247WithEpgModel withEpg = new LiveChannel247WithEpgModel();
                    withEpg.setLiveTVModel(channel);
                    // Each channel's guide is looked up by its EPG channel id.
                    withEpg.setEpg_list(db.getEpgList(channel.getEpg_channel_id(), -1, -1));
                    channels.add(withEpg);
                }
                return channels;
            }

            @Override
            public void onPostExecute(List<BaseModel> channels) {
                // The adapter is set only after loading finishes, so the list is empty until then.
                // This activity is the action listener.
                list.setAdapter(new ClassicChannelAdapter(LiveTVActivity247.this, channels, null, true,
                        LiveTVActivity247.this, connectionInfo));
            }
        }.execute();
    }

    /** Opens the catch-up screen for the connection. */
    public void openCatchup(int tab) {
        startActivity(new Intent(this, CategoryListActivity.class).putExtra("connectionInfoModel", connectionInfo)
                .putExtra("media_type", "catch_up"));
    }

    @Override
    public void onBackPressed() {
        // Back closes the player overlay first. commitNow removes it at once, so resetting the
        // field to null matches the screen.
        if (currentFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(currentFragment).commitNow();
            currentFragment = null;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, LiveChannelModel247 channel, int position) {
        PluginUtils.playMedia(this, connectionInfo, channel, null, media -> {
            currentFragment = LiveFullScreenFragment.playing(new LiveFullScreenFragment247(), ((PlayerModel) media[0]).getMedia_url());
            // replace drops earlier fragments in the container but not the RecyclerView, which is
            // a plain view. The player therefore draws over the list, and removing it shows the
            // list again.
            getSupportFragmentManager().beginTransaction().replace(container.getId(), currentFragment).commitNow();
        }, false);
    }

    @Override
    public void onItemChanged(int position) {
        // Redraws a single row; the adapter exists only once loading has finished.
        list.getAdapter().notifyItemChanged(position);
    }

    /** The channel in the chosen player: an installed app, or the app's own player. */
    @Override
    public void onMenuAction(RecyclerView.ViewHolder holder, LiveChannelModel247 channel, int position, String player, boolean isExternal) {
        // Uses the player picked from the menu and passes no result callback, so no overlay opens
        // here.
        PluginUtils.playMedia(this, connectionInfo, channel, player, null, false);
    }
}
