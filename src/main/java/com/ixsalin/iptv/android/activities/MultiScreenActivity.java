/*
 * Plays up to four live channels side by side. A background task takes the first four of the
 * connection's channels from the database. Each one is resolved through PluginUtils.playMedia,
 * whose callback adds a player cell to a two-column GridLayout. Every ExoPlayer made is kept in
 * players so that onDestroy can release them all.
 */
package com.ixsalin.iptv.android.activities;

import android.os.Bundle;
import android.widget.GridLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.ixsalin.iptv.android.database.ConnectionDatabase;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.LiveChannelModel;
import com.ixsalin.iptv.android.models.PlayerModel;

import java.util.ArrayList;
import java.util.List;

import app.dialoghelper.PluginUtils;
import app.http.AsyncLoadTask;
import helpers.PlayerBuilder;

/** The screen that plays the connection's first four live channels at once in a 2x2 grid; the focused one has the sound. */
public class MultiScreenActivity extends AppCompatActivity {
    private final List<ExoPlayer> players = new ArrayList<>();
    private GridLayout grid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConnectionInfoModel connection = getIntent().getParcelableExtra("connectionInfoModel");
        grid = new GridLayout(this);
        grid.setColumnCount(2);
        setContentView(grid);
        new AsyncLoadTask<Void, List<LiveChannelModel>>() {
            @Override
            public List<LiveChannelModel> doInBackground(Void... voids) {
                List<LiveChannelModel> channels = ConnectionDatabase.getInstance(MultiScreenActivity.this).getLiveChannels(connection.getUid());
                // Example: ten channels give the first four, three give all three, and none give
                // an empty list and an empty grid.
                return channels.subList(0, Math.min(4, channels.size()));
            }

            @Override
            public void onPostExecute(List<LiveChannelModel> channels) {
                for (LiveChannelModel channel : channels) {
                    // A channel's cell is added only when its callback delivers a stream URL.
                    PluginUtils.playMedia(MultiScreenActivity.this, connection, channel, null,
                            media -> play(((PlayerModel) media[0]).getMedia_url()), false);
                }
            }
        }.execute();
    }

    /** A cell of the grid playing the stream, silent but while it has the focus; the first one takes it. */
    private void play(String url) {
        StyledPlayerView cell = new StyledPlayerView(this);
        cell.setUseController(false);
        cell.setFocusable(true);
        ExoPlayer player = PlayerBuilder.play(this, cell, url);
        // Every cell starts muted, so only the focused one is heard.
        player.setVolume(0);
        cell.setOnFocusChangeListener((view, focused) -> player.setVolume(focused ? 1 : 0));
        // Weight 1 in both row and column, with zero width and height, makes the cells share the
        // grid evenly: four cells fill the 2x2 layout.
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f),
                GridLayout.spec(GridLayout.UNDEFINED, 1f));
        params.width = 0;
        params.height = 0;
        grid.addView(cell, params);
        players.add(player);
        // The first cell added takes focus, and through the focus listener it also takes the
        // sound.
        if (players.size() == 1) {
            cell.requestFocus();
        }
    }

    @Override
    protected void onDestroy() {
        for (ExoPlayer player : players) {
            // Frees each player's resources when the screen goes away.
            player.release();
        }
        super.onDestroy();
    }
}
