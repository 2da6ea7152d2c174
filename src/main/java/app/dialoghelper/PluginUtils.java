/*
 * Turns a channel, movie or episode into a PlayerModel with a name and a stream URL, then routes
 * it to a callback, the cast plugin, an external app or VideoPlayerActivity, in that order of
 * priority. A URL comes from the item's own link when it has one; otherwise it is built from the
 * connection's domain and credentials. The device, package and profile checks only read
 * configuration and play no part in the routing.
 */
package app.dialoghelper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.widget.Toast;

import com.ixsalin.iptv.android.activities.VideoPlayerActivity;
import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.LiveChannelModel;
import com.ixsalin.iptv.android.models.LiveChannelModel247;
import com.ixsalin.iptv.android.models.PlayerModel;
import com.ixsalin.iptv.android.models.RemoteConfigModel;
import com.ixsalin.iptv.android.models.SeriesInfoModel;
import com.ixsalin.iptv.android.models.SeriesModel;
import com.ixsalin.iptv.android.models.VodModel;
import com.ixsalin.iptv.android.utils.UtilMethods;

import app.constants.PluginPackages;

/** Hands streams to players and plugins. */
public final class PluginUtils {
    private PluginUtils() {
    }

    /** A screen of seven inches or more, where grids get more columns. */
    public static boolean isTablet(Context context) {
        // The 600dp test uses the smallest width, so the answer is the same in portrait and
        // landscape.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isTvDevice(Context context) {
        // uiMode is masked down to its type bits because the night-mode bits share the same int.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    /** Gives the app's look to a screen a card is shown on: its background. */
    public static void applyTheme(Context context) {
        // A context that is not an Activity, such as the application context, is left unchanged.
        if (context instanceof Activity) {
            UtilMethods.initTheme((Activity) context);
        }
    }

    public static boolean isPackageInstalled(Context context, String pkg) {
        try {
            // Flags 0 asks for no extra details, since only whether the lookup succeeds matters.
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Whether accounts belong to profiles, so a sub-profile reads its parent's account. */
    public static boolean isProfileEnabled(RemoteConfigModel remoteConfig) {
        // A null config, or any value other than "true", gives false. The comparison ignores case,
        // so "TRUE" also counts.
        return remoteConfig != null && "true".equalsIgnoreCase(remoteConfig.getMulti_profile_auto_login());
    }

    /**
     * The provider's URL of a stream: the channel's own link where it has one, else
     * domain/kind/user/password/id.ext.
     */
    public static String buildStreamUrl(Context context, ConnectionInfoModel connection, String type, String streamId,
                                        String ext, String linkTS, String linkM3u8) {
        // Only the extension "m3u8" selects the M3U8 link; every other extension uses the TS link.
        // A null or empty link falls through to the built URL.
        String link = "m3u8".equals(ext) ? linkM3u8 : linkTS;
        if (link != null && !link.isEmpty()) {
            return link;
        }
        // Any type other than movie or series maps to live. For example, type "247" with stream id
        // 55 and ext m3u8 builds domain/live/user/pass/55.m3u8.
        String kind = type.equals("movie") || type.equals("series") ? type : "live";
        // The parts are joined as they are, with no encoding, so the username and password appear
        // in the path exactly as stored.
        return connection.getDomain_url() + "/" + kind + "/" + connection.getUsername() + "/" + connection.getPassword()
                + "/" + streamId + "." + ext;
    }

    /** The item's name and stream URL; a stream id that is a URL is played as it is. */
    private static PlayerModel media(Context context, ConnectionInfoModel connection, BaseModel model) {
        PlayerModel media = new PlayerModel();
        // The checks run in this order and the first match wins. An item of any other type gives a
        // PlayerModel with no name, URL or kind set.
        if (model instanceof LiveChannelModel) {
            LiveChannelModel channel = (LiveChannelModel) model;
            media.setMedia_name(channel.getName());
            media.setUser_agent(channel.getUser_agent());
            // Any stream id that contains "http" anywhere is taken as a full URL. Otherwise the
            // live URL always uses the m3u8 extension.
            media.setMedia_url(channel.getStream_id().contains("http") ? channel.getStream_id()
                    : buildStreamUrl(context, connection, "live", channel.getStream_id(), "m3u8", channel.getLinkTS(), channel.getLinkM3u8()));
            media.setWhat("live");
        } else if (model instanceof LiveChannelModel247) {
            LiveChannelModel247 channel = (LiveChannelModel247) model;
            media.setMedia_name(channel.getName());
            media.setUser_agent(channel.getUser_agent());
            // Works like the live branch but passes type "247", which buildStreamUrl still places
            // under the live path.
            media.setMedia_url(channel.getStream_id().contains("http") ? channel.getStream_id()
                    : buildStreamUrl(context, connection, "247", channel.getStream_id(), "m3u8", channel.getLinkTS(), channel.getLinkM3u8()));
            media.setWhat("247");
        } else if (model instanceof VodModel) {
            VodModel movie = (VodModel) model;
            media.setMedia_name(movie.getName());
            // Movies always build their URL from the container extension, because both link
            // arguments are null.
            media.setMedia_url(buildStreamUrl(context, connection, "movie", movie.getStream_id(), movie.getContainer_extension(), null, null));
            media.setWhat("movie");
        } else if (model instanceof SeriesInfoModel.Episodes) {
            SeriesInfoModel.Episodes episode = (SeriesInfoModel.Episodes) model;
            media.setMedia_name(episode.getTitle());
            // Episodes use the episode id, not a stream id, under the series path.
            media.setMedia_url(buildStreamUrl(context, connection, "series", episode.getId(), episode.getContainer_extension(), null, null));
            media.setWhat("series");
        }
        return media;
    }

    public interface PlayCallback {
        /**
         * When playMedia is given this callback, it receives the built PlayerModel as its only
         * argument.
         */
        void onResult(Object... result);
    }

    /**
     * Plays the item: in the app's player for one of its own player names, else in the app whose
     * package is given. With a callback, the media goes to it instead; with a cast session, to the
     * cast plugin.
     */
    public static void playMedia(Context context, ConnectionInfoModel connection, BaseModel model, String player,
                                 PlayCallback callback, boolean castConnected) {
        PlayerModel media = media(context, connection, model);
        // The branches exclude each other: a callback wins over casting, and casting wins over the
        // player choice. For example, a callback with castConnected true only receives the media.
        if (callback != null) {
            callback.onResult(media);
        } else if (castConnected) {
            castMedia(context, connection, model);
        } else if (player != null && player.contains(".")) {
            openExternalPlayer(context, player, media.getMedia_url());
        } else {
            // Sends the media, its kind, the connection and the original item as extras; putExtra
            // only accepts model types that are Serializable or Parcelable.
            context.startActivity(new Intent(context, VideoPlayerActivity.class).putExtra("player_model", media)
                    .putExtra("whatfrom", media.getWhat()).putExtra("connectionInfoModel", connection).putExtra("media_model", model));
        }
    }

    /** Hands the item's stream to the cast plugin, when one is known. */
    public static void castMedia(Context context, ConnectionInfoModel connection, BaseModel model) {
        String url = media(context, connection, model).getMedia_url();
        // With no cast package set, nothing happens and the caller is not told.
        if (PluginPackages.CAST_PACKAGE != null) {
            openExternalPlayer(context, PluginPackages.CAST_PACKAGE, url);
        }
    }

    public static void openExternalPlayer(Context context, String pkg, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "video/*");
        intent.setPackage(pkg);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, pkg + " is not installed", Toast.LENGTH_SHORT).show();
        }
    }
}
