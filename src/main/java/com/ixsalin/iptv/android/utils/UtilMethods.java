/*
 * Static helpers shared by screens: provider date and time conversion, URL trimming, pixel sizing,
 * remote-config checks, and launching the category and settings screens. The class keeps no state
 * and reads only its arguments, the system display metrics or the application's preference
 * manager. Settings access flows from openSettingsScreen through isSettingsAllowed and then
 * isPasswordProtected, so the order of those checks decides between opening, confirming and
 * refusing.
 */
package com.ixsalin.iptv.android.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.util.Log;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.google.android.gms.cast.MediaInfo;
import com.ixsalin.iptv.android.activities.CategoryListActivity;
import com.ixsalin.iptv.android.activities.SettingListActivity;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;

import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.models.RemoteConfigModel;
import com.purple.iptv.smart.oneplayer.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import app.dialoghelper.DialogCallback;
import app.dialoghelper.RecordingUtils;

public final class UtilMethods {
    private UtilMethods() {
    }

    public static void debugLog(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /** The UTC time written in the pattern, in milliseconds; 0 when it does not parse. */
    public static long parseDate(String value, String pattern) {
        // Locale.US keeps month and day names English whatever the device language; with UTC,
        // "1970-01-01 00:01" in pattern "yyyy-MM-dd HH:mm" gives 60000.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            // DateFormat.parse(String) may stop before the end of the text, so characters after a
            // matched date are ignored.
            return format.parse(value).getTime();
        } catch (ParseException e) {
            // A date exactly at the epoch also yields 0, so callers cannot tell it from unparsable
            // text.
            return 0;
        }
    }

    /** The URL without surrounding blanks and trailing slashes. */
    public static String cleanUrl(String url) {
        // Trimming comes first so a slash before trailing spaces is still reached; the loop then
        // strips every trailing slash, so "a/b//" gives "a/b" and "///" gives an empty string.
        String clean = url.trim();
        while (clean.endsWith("/")) {
            clean = clean.substring(0, clean.length() - 1);
        }
        return clean;
    }

    /** The time in the provider's time zone, as its time-shift URLs take it. */
    public static String formatTime(long millis, String timezone) {
        // In UTC, 0 ms formats as "1970-01-01:00-00": a colon between date and time, and dashes
        // inside the time.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd:HH-mm", Locale.US);
        // Null or "N/A" keeps the device's default zone; TimeZone.getTimeZone maps an unknown ID
        // to GMT.
        if (timezone != null && !timezone.equals("N/A")) {
            format.setTimeZone(TimeZone.getTimeZone(timezone));
        }
        return format.format(millis);
    }

    public static boolean isChannelReportingEnabled(RemoteConfigModel remoteConfig) {
        // A null config means off; the comparison ignores case, so "TRUE" also enables reporting.
        return remoteConfig != null && "true".equalsIgnoreCase(remoteConfig.getChannel_reporting());
    }

    /** Density-independent pixels in screen pixels. */
    public static int getDimensionPx(int dp) {
        return dpToPx(dp);
    }

    public static int dpToPx(int dp) {
        // The system density needs no Context; Math.round sends halves up, so 3 dp at density 1.5
        // is 4.5, which becomes 5.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Whether the parental PIN guards the locked items of this category type. */
    public static boolean isParentalEnabled(String categoryType) {
        return MyApplication.getInstance().getPrefManager().isParentalEnabled(categoryType);
    }

    /**
     * A provider date as "dd-MMM-yyyy HH:mm:ss": providers give seconds since 1970, which become
     * that form; any other text is kept.
     */
    public static String normalizeDate(String value) {
        // matches needs the whole text to be digits, so null, empty, negative or decimal values
        // come back unchanged.
        if (value == null || !value.matches("\\d+")) {
            return value;
        }
        // Seconds times 1000 give milliseconds, shown in the device's zone and locale, so "86400"
        // reads "02-Jan-1970 00:00:00" in UTC with an English locale.
        return new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.getDefault()).format(Long.parseLong(value) * 1000L);
    }

    /** Puts the app's background behind the screen. */
    public static void initTheme(Activity activity) {
        activity.getWindow().setBackgroundDrawableResource(R.drawable.app_bg);
    }

    /** The media a cast device is sent: the stream at the URL, of the MIME type. */
    public static MediaInfo buildMediaInfo(String title, String subtitle, String studio, int duration, String url, String mime,
                                           String image, String bigImage, Object customData) {
        return new MediaInfo.Builder(url).setContentType(mime).build();
    }

    /** A length as "1h 05m", or in minutes only ("65 min") without hours. */
    public static String formatDuration(long millis, boolean withHours) {
        // Integer division drops partial minutes, so 59,999 ms is "0 min"; 7,260,000 ms is 121
        // minutes, or "2h 01m" with hours.
        long minutes = millis / 60000;
        return withHours ? String.format(Locale.US, "%dh %02dm", minutes / 60, minutes % 60) : minutes + " min";
    }

    public static boolean isCatchUpAllowed(RemoteConfigModel remoteConfig) {
        return remoteConfig != null && remoteConfig.isCloudcatchup();
    }

    public static boolean isSettingsAllowed(RemoteConfigModel remoteConfig) {
        // Expects a non-null config; a missing access value counts as open.
        return remoteConfig.getSettings_access() == null || remoteConfig.getSettings_access().equals("open");
    }

    public static boolean isPasswordProtected(RemoteConfigModel remoteConfig) {
        return "password".equals(remoteConfig.getSettings_access());
    }

    /** Opens the list of the categories of the kind: "live" channels, or "movie" or "series". */
    public static void showCategoryList(Context context, ConnectionInfoModel connection, String mediaType) {
        context.startActivity(new Intent(context, CategoryListActivity.class).putExtra("media_type", mediaType)
                .putExtra("connectionInfoModel", connection));
    }

    /** Opens the same category list, for the detail screen's menu. */
    public static void showCategoryListFromMenu(Context context, ConnectionInfoModel connection, String mediaType) {
        showCategoryList(context, connection, mediaType);
    }

    /** Opens the settings as the config allows: at once, after the parental PIN, or not at all. */
    public static void openSettingsScreen(RemoteConfigModel remoteConfig, Context context, ConnectionInfoModel connection) {
        // Built before the checks so the dialog callback can start the same intent later.
        Intent intent = new Intent(context, SettingListActivity.class).putExtra("connectionInfoModel", connection);
        // Open wins over password, so a null access opens at once; any value that is neither open
        // nor password gets the no-permission toast.
        if (isSettingsAllowed(remoteConfig)) {
            context.startActivity(intent);
        } else if (isPasswordProtected(remoteConfig)) {
            RecordingUtils.showConfirmDialog(context, new DialogCallback.SimpleDialogCallback() {
                @Override
                public void onConfirm(android.app.Dialog dialog) {
                    context.startActivity(intent);
                }
            });
        } else {
            Toast.makeText(context, R.string.no_permission, Toast.LENGTH_LONG).show();
        }
    }

    /** The episode rows' settings entry: the settings, as the config allows. */
    public static void openSettingsFromMenu(RemoteConfigModel remoteConfig, Context context, ConnectionInfoModel connection) {
        openSettingsScreen(remoteConfig, context, connection);
    }
}
