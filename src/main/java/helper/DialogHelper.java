/*
 * Static helpers with a private constructor, so the class is never instantiated. The nested
 * listener types let callers pass a confirm handler or a video action. The ad methods do nothing,
 * because no ad is ever loaded, so isRewardedAdLoaded is always false and showRewardedDialog shows
 * nothing. Episode playback goes straight to PluginUtils.playMedia with the activity, connection,
 * episode, player name and cast state.
 */
package helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.SeriesInfoModel;

import java.util.List;

import app.dialoghelper.PluginUtils;

public final class DialogHelper {
    private DialogHelper() {
    }

    public static class DialogCallbacks {
        public interface OnConfirmListener {
            void onConfirm(Dialog dialog);
        }
    }

    public interface OnVideoAction {
        void onAction(Object[] result);
    }

    /** No ad library is part of the app, so no rewarded ad is ever loaded. */
    public static boolean isRewardedAdLoaded(Object ad) {
        return false;
    }

    /** Offers to unlock a feature by watching the ad; with no ad library there is none to show. */
    public static void showRewardedDialog(Context context, String title, String text, Object ad) {
    }

    /** Plays the episode in the player. */
    public static void showEpisodePlayer(Activity activity, ConnectionInfoModel connection, SeriesInfoModel.Episodes episode, String player,
                                         List<BaseModel> episodes, int index, OnVideoAction action, boolean castConnected) {
        PluginUtils.playMedia(activity, connection, episode, player, null, castConnected);
    }
}
