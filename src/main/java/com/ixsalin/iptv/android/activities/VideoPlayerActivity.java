/*
 * Plays the media URL of the "player_model" extra in the layout's player view. When both the
 * connection and the item were passed, it also records the item in that connection's history on a
 * background task. The player made in onCreate is released in onDestroy.
 */
package com.ixsalin.iptv.android.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ExoPlayer;
import com.ixsalin.iptv.android.database.ConnectionDatabase;
import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.PlayerModel;

import app.http.AsyncLoadTask;
import app.ui.binding.VideoPlayerBinding;
import helpers.PlayerBuilder;

/**
 * The app's player: plays the media of the "player_model" extra, and records the "media_model"
 * item in the history of the "connectionInfoModel" connection.
 */
public class VideoPlayerActivity extends AppCompatActivity {
    private ExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoPlayerBinding binding = VideoPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        PlayerModel media = getIntent().getParcelableExtra("player_model");
        setTitle(media.getMedia_name());
        player = PlayerBuilder.play(this, binding.bluePlayerView, media.getMedia_url());
        ConnectionInfoModel connection = getIntent().getParcelableExtra("connectionInfoModel");
        BaseModel item = getIntent().getParcelableExtra("media_model");
        // History is written only when both extras were sent; playback works without them.
        if (connection != null && item != null) {
            new AsyncLoadTask<Void, Void>() {
                @Override
                public Void doInBackground(Void... voids) {
                    // The database read and write in addToHistory run off the main thread.
                    ConnectionDatabase.getInstance(VideoPlayerActivity.this).addToHistory(connection.getUid(), item);
                    return null;
                }
            }.execute();
        }
    }

    @Override
    protected void onDestroy() {
        // Releasing the player in onDestroy frees its decoders and stops playback when the screen
        // closes.
        player.release();
        super.onDestroy();
    }
}
