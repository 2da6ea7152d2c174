package com.ixsalin.iptv.android;

import android.app.Application;

import com.google.gson.Gson;
import com.ixsalin.iptv.android.models.RemoteConfigModel;
import com.ixsalin.iptv.android.utils.PrefManager;

public class MyApplication extends Application {
    private static MyApplication instance;
    private PrefManager prefManager;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        prefManager = new PrefManager(this);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public PrefManager getPrefManager() {
        return prefManager;
    }

    /** The stored remote config, or an empty one while none is stored. */
    public static RemoteConfigModel getRemoteConfig() {
        RemoteConfigModel config = new Gson().fromJson(instance.prefManager.getRemoteConfigJson(), RemoteConfigModel.class);
        return config != null ? config : new RemoteConfigModel();
    }
}
