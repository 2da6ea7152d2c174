package com.ixsalin.iptv.android.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ExoPlayer;
import com.ixsalin.iptv.android.models.PlayerModel;

import app.ui.binding.VideoPlayerBinding;
import helpers.PlayerBuilder;

/** The app's player: plays the media of the "player_model" extra. */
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
    }

    @Override
    protected void onDestroy() {
        player.release();
        super.onDestroy();
    }
}
