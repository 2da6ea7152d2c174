package com.ixsalin.iptv.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ixsalin.iptv.android.models.OnlineUserModel;

/** The app's settings, kept in one SharedPreferences file. */
public class PrefManager {
    private static final String KEY_REMOTE_CONFIG = "remote_config";
    private static final String KEY_ONLINE_USER = "online_user";
    private static final String KEY_ONBOARDING_SHOWN = "onboarding_shown";
    private final SharedPreferences prefs;

    public PrefManager(Context context) {
        prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public String getRemoteConfigJson() {
        return prefs.getString(KEY_REMOTE_CONFIG, null);
    }

    public void setRemoteConfigJson(String json) {
        prefs.edit().putString(KEY_REMOTE_CONFIG, json).apply();
    }

    public OnlineUserModel getOnlineUser() {
        return new Gson().fromJson(prefs.getString(KEY_ONLINE_USER, null), OnlineUserModel.class);
    }

    public boolean isOnboardingShown() {
        return prefs.getBoolean(KEY_ONBOARDING_SHOWN, false);
    }

    public void setOnboardingShown(boolean shown) {
        prefs.edit().putBoolean(KEY_ONBOARDING_SHOWN, shown).apply();
    }
}
