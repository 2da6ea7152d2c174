package com.ixsalin.iptv.android.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.util.Log;

import android.content.Context;

import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.models.RemoteConfigModel;
import com.purple.iptv.smart.oneplayer.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public final class UtilMethods {
    private UtilMethods() {
    }

    public static void debugLog(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /** The UTC time written in the pattern, in milliseconds; 0 when it does not parse. */
    public static long parseDate(String value, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(value).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** The URL without surrounding blanks and trailing slashes. */
    public static String cleanUrl(String url) {
        String clean = url.trim();
        while (clean.endsWith("/")) {
            clean = clean.substring(0, clean.length() - 1);
        }
        return clean;
    }

    /** The time in the provider's time zone, as its time-shift URLs take it. */
    public static String formatTime(long millis, String timezone) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd:HH-mm", Locale.US);
        if (timezone != null && !timezone.equals("N/A")) {
            format.setTimeZone(TimeZone.getTimeZone(timezone));
        }
        return format.format(millis);
    }

    public static boolean isChannelReportingEnabled(RemoteConfigModel remoteConfig) {
        return remoteConfig != null && "true".equalsIgnoreCase(remoteConfig.getChannel_reporting());
    }

    /** Density-independent pixels in screen pixels. */
    public static int getDimensionPx(int dp) {
        return dpToPx(dp);
    }

    public static int dpToPx(int dp) {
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
        if (value == null || !value.matches("\\d+")) {
            return value;
        }
        return new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.getDefault()).format(Long.parseLong(value) * 1000L);
    }

    /** Puts the app's background behind the screen. */
    public static void initTheme(Activity activity) {
        activity.getWindow().setBackgroundDrawableResource(R.drawable.app_bg);
    }
}
