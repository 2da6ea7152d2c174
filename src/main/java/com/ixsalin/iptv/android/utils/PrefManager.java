/*
 * Wraps one private SharedPreferences file with typed getters and setters, each pairing a key
 * constant with a default returned while the key is unset. Writes use apply, which updates the
 * in-memory values at once and saves to disk in the background, so a read right after a set sees
 * the new value. The VPN state is the exception: it lives in the app's default preferences,
 * reached through the application context, and is shared with whatever writes there. Objects are
 * stored as Gson JSON strings and rebuilt on every read.
 */
package com.ixsalin.iptv.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

import android.os.Environment;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.models.CurrentDNSModel;
import com.ixsalin.iptv.android.models.OnlineUserModel;
import com.purple.iptv.smart.oneplayer.R;

import java.util.Collections;
import java.util.Set;

import app.constants.AppConstants;

/** The app's settings, kept in one SharedPreferences file. */
public class PrefManager {
    private static final String KEY_REMOTE_CONFIG = "remote_config";
    private static final String KEY_ONLINE_USER = "online_user";
    private static final String KEY_ONBOARDING_SHOWN = "onboarding_shown";
    private static final String KEY_RECORDING_NAMES = "recording_names";
    private static final String KEY_STORAGE_PATH = "storage_path";
    private static final String KEY_EXTERNAL_URL = "external_url";
    private static final String KEY_CATCHUP_PLAYER = "catchup_player";
    private static final String KEY_EXTERNAL_PLAYER = "external_player";
    private static final String KEY_PLUGIN_PROMPT_SHOWN = "plugin_prompt_shown";
    private static final String KEY_VOD_PLAYER = "vod_player";
    private static final String KEY_EPISODE_PLAYER = "episode_player";
    private static final String KEY_VOD_SORT = "vod_sort";
    private static final String KEY_SERIES_SORT = "series_sort";
    private static final String KEY_LIVE_CATEGORY = "live_category";
    private static final String KEY_VOD_CATEGORY = "vod_category";
    private static final String KEY_SERIES_CATEGORY = "series_category";
    private static final String KEY_VOD_STREAM_TYPE = "vod_stream_type";
    private static final String KEY_SERIES_STREAM_TYPE = "series_stream_type";
    private static final String KEY_ARCHIVE_VISIBLE = "archive_visible";
    private static final String KEY_SETTINGS_HIDDEN = "settings_hidden";
    private static final String KEY_PLAYLIST_ID = "playlist_id";
    private static final String KEY_USER_CONSENT = "user_consent";
    private static final String KEY_PARENTAL_PIN = "parental_pin";
    /**
     * Android keeps one SharedPreferences instance per file name in a process, so separate
     * PrefManagers read and write the same data.
     */
    private final SharedPreferences prefs;
    private final String defaultStoragePath;

    public PrefManager(Context context) {
        prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
        // Computed on every construction from the external storage root plus a folder name from
        // resources; a root of /sdcard and a name of Rec gives /sdcard/Rec. It is used only as
        // getStoragePath's fallback.
        defaultStoragePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + context.getString(R.string.defaultrecordpath);
    }

    /** The names of the channels that are being recorded. */
    public Set<String> getRecordingNames() {
        // Returns either Android's own stored instance, which must not be changed in place, or an
        // immutable empty set, whose add throws. Copy the set before adding names.
        return prefs.getStringSet(KEY_RECORDING_NAMES, Collections.emptySet());
    }

    /** The folder recordings are written to. */
    public String getStoragePath() {
        // Falls back to defaultStoragePath until setStoragePath stores a path.
        return prefs.getString(KEY_STORAGE_PATH, defaultStoragePath);
    }

    public void setStoragePath(String path) {
        prefs.edit().putString(KEY_STORAGE_PATH, path).apply();
    }

    /** The document tree the user granted for recordings on removable storage. */
    public String getExternalUrl() {
        // null while no tree has been stored; this class has no setter for it.
        return prefs.getString(KEY_EXTERNAL_URL, null);
    }

    /** The player for catch-up: one of the app's own players or an app's package. */
    public String getCatchupPlayer() {
        // Defaults to AppConstants.BUILT_IN_PLAYER, as do the movie, episode and detail-screen
        // player getters below, so a fresh install plays everything in the app.
        return prefs.getString(KEY_CATCHUP_PLAYER, AppConstants.BUILT_IN_PLAYER);
    }

    /** The external player live channels play in by default, left out of the channel menu. */
    public String getExternalPlayerPackage() {
        // The default is an empty string rather than null, so callers test for emptiness to find
        // that no external player is chosen.
        return prefs.getString(KEY_EXTERNAL_PLAYER, "");
    }

    public boolean isPluginPromptShown() {
        return prefs.getBoolean(KEY_PLUGIN_PROMPT_SHOWN, false);
    }

    public void setPluginPromptShown(boolean shown) {
        prefs.edit().putBoolean(KEY_PLUGIN_PROMPT_SHOWN, shown).apply();
    }

    /** The player movies play in: one of the app's own players or an app's package. */
    public String getVodPlayerPackage() {
        return prefs.getString(KEY_VOD_PLAYER, AppConstants.BUILT_IN_PLAYER);
    }

    /** The player series episodes play in. */
    public String getEpisodePlayerPackage() {
        return prefs.getString(KEY_EPISODE_PLAYER, AppConstants.BUILT_IN_PLAYER);
    }

    /** How movies are ordered: 1 by number, 2 latest first, 3 A to Z, 4 Z to A. */
    public int getVodSortType() {
        // Defaults to 2, so a fresh install lists the newest movies first; series use their own
        // key with the same default.
        return prefs.getInt(KEY_VOD_SORT, 2);
    }

    public int getSeriesSortType() {
        return prefs.getInt(KEY_SERIES_SORT, 2);
    }

    /** Whether the parental PIN guards the locked items of this category type: a set PIN guards every type. */
    public boolean isParentalEnabled(String categoryType) {
        // Only a missing PIN returns false, so turning protection off means getParentalPin must
        // return null again.
        return getParentalPin() != null;
    }

    public String getRemoteConfigJson() {
        // Raw JSON text, null before the first save; parsing it into RemoteConfigModel is left to
        // callers.
        return prefs.getString(KEY_REMOTE_CONFIG, null);
    }

    public void setRemoteConfigJson(String json) {
        prefs.edit().putString(KEY_REMOTE_CONFIG, json).apply();
    }

    public OnlineUserModel getOnlineUser() {
        // Rebuilds the user on every call. With nothing stored, Gson's fromJson returns null for
        // null input, so callers get null while nobody is signed in.
        return new Gson().fromJson(prefs.getString(KEY_ONLINE_USER, null), OnlineUserModel.class);
    }

    public boolean isOnboardingShown() {
        return prefs.getBoolean(KEY_ONBOARDING_SHOWN, false);
    }

    public void setOnboardingShown(boolean shown) {
        prefs.edit().putBoolean(KEY_ONBOARDING_SHOWN, shown).apply();
    }

    public boolean isUserConsent() {
        // Defaults to false, so consent counts as not given until setUserConsent(true) runs.
        return prefs.getBoolean(KEY_USER_CONSENT, false);
    }

    public void setUserConsent(boolean consent) {
        prefs.edit().putBoolean(KEY_USER_CONSENT, consent).apply();
    }

    /** The PIN the parental and settings confirm dialogs ask for; null until one is set. */
    public String getParentalPin() {
        return prefs.getString(KEY_PARENTAL_PIN, null);
    }

    public void setParentalPin(String pin) {
        prefs.edit().putString(KEY_PARENTAL_PIN, pin).apply();
    }

    /** The VPN tunnel's state, kept in the default prefs where DNSServices writes and clears it. */
    public SharedPreferences getDnsPrefs() {
        // Uses MyApplication's context rather than the one given to the constructor, so the three
        // tunnel methods below do not depend on it.
        return PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext());
    }

    public boolean isDnsStarted() {
        // Defaults to false, so the tunnel counts as off until a writer sets the flag.
        return getDnsPrefs().getBoolean("isStarted", false);
    }

    public CurrentDNSModel getDnsModel() {
        // Returns null when nothing is stored. The saved JSON uses CurrentDNSModel's field names,
        // so renaming those fields stops values saved earlier from being read back.
        return new Gson().fromJson(getDnsPrefs().getString("dnsModel", null), CurrentDNSModel.class);
    }

    public void setDnsModel(CurrentDNSModel model) {
        // Serialised with Gson rather than in the model's Parcelable form, because preferences
        // hold only primitives and strings.
        getDnsPrefs().edit().putString("dnsModel", new Gson().toJson(model)).apply();
    }

    /** The default categories of the dashboard's rows, by name. */
    public void saveLiveCategory(String category) {
        prefs.edit().putString(KEY_LIVE_CATEGORY, category).apply();
    }

    public void saveVodCategory(String category) {
        prefs.edit().putString(KEY_VOD_CATEGORY, category).apply();
    }

    public String getVodCategory() {
        // null until saveVodCategory stores a name; the series getter below works the same way.
        return prefs.getString(KEY_VOD_CATEGORY, null);
    }

    public void saveSeriesCategory(String category) {
        prefs.edit().putString(KEY_SERIES_CATEGORY, category).apply();
    }

    public String getSeriesCategory() {
        return prefs.getString(KEY_SERIES_CATEGORY, null);
    }

    /** The player a movie's detail screen plays it in. */
    public String getVodStreamType() {
        // A separate key from KEY_VOD_PLAYER, so the detail screen's player and the general movie
        // player can differ; both default to the built-in player.
        return prefs.getString(KEY_VOD_STREAM_TYPE, AppConstants.BUILT_IN_PLAYER);
    }

    public String getSeriesStreamType() {
        return prefs.getString(KEY_SERIES_STREAM_TYPE, AppConstants.BUILT_IN_PLAYER);
    }

    public boolean isArchiveVisible() {
        // Defaults to true, so archive entries show until the user turns them off.
        return prefs.getBoolean(KEY_ARCHIVE_VISIBLE, true);
    }

    public void setArchiveVisible(boolean visible) {
        prefs.edit().putBoolean(KEY_ARCHIVE_VISIBLE, visible).apply();
    }

    public boolean isSettingsHidden() {
        // This class has no setter; false keeps the settings entry visible by default.
        return prefs.getBoolean(KEY_SETTINGS_HIDDEN, false);
    }

    /** The playlist the dashboard was last opened on; -1 while none. */
    public Object getPlaylistId() {
        // The stored long comes back boxed as a Long behind Object, so compare it as a long with
        // -1 rather than against an Integer.
        return prefs.getLong(KEY_PLAYLIST_ID, -1);
    }
}
