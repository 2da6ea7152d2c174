package com.ixsalin.iptv.android.utils;

import android.util.Log;

public final class UtilMethods {
    private UtilMethods() {
    }

    public static void debugLog(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
