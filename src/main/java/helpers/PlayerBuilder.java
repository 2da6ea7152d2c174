/*
 * build makes a SimpleExoPlayer and attaches it to the view. play adds one stream, prepares it and
 * sets playWhenReady, so playback starts once enough is buffered. Each call makes a new player,
 * which the caller owns and must release.
 */
package helpers;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.StyledPlayerView;

/** Builds an ExoPlayer shown in the given view. */
public class PlayerBuilder {
    public ExoPlayer build(Context context, StyledPlayerView view) {
        SimpleExoPlayer player = new SimpleExoPlayer.Builder(context).build();
        view.setPlayer(player);
        return player;
    }

    /** Builds a player in the view and starts the stream at the URL. */
    public static ExoPlayer play(Context context, StyledPlayerView view, String url) {
        ExoPlayer player = new PlayerBuilder().build(context, view);
        player.setMediaItem(MediaItem.fromUri(url));
        player.prepare();
        player.setPlayWhenReady(true);
        return player;
    }
}
