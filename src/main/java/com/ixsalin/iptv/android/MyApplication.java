/*
 * Holds the process-wide application object. onCreate records it in a static field and creates one
 * PrefManager, and the static accessors hand that object out, as instance and as Context, to code
 * without its own. It also carries a series model and an untyped object between screens.
 * getRemoteConfig parses config JSON from preferences, or from a raw resource when none is stored.
 */
package com.ixsalin.iptv.android;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.ixsalin.iptv.android.models.RemoteConfigModel;
import com.ixsalin.iptv.android.models.SeriesInfoModel;
import com.ixsalin.iptv.android.utils.PrefManager;
import com.purple.iptv.smart.oneplayer.R;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

public class MyApplication extends Application {
    private static MyApplication instance;
    private PrefManager prefManager;
    private Object dataObject;
    private SeriesInfoModel seriesInfoModel;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set only here, before prefManager. Static calls made before onCreate see null, and
        // getRemoteConfig then throws on the dereference.
        instance = this;
        prefManager = new PrefManager(this);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    /** Data handed from one screen to the next. */
    public void setDataobject(Object dataObject) {
        this.dataObject = dataObject;
    }

    /** The series whose seasons or episodes the next screen shows. */
    public void setSeriesInfoModel(SeriesInfoModel seriesInfoModel) {
        this.seriesInfoModel = seriesInfoModel;
    }

    public SeriesInfoModel getSeriesInfoModel() {
        return seriesInfoModel;
    }

    public PrefManager getPrefManager() {
        return prefManager;
    }

    /** The stored remote config, or the one the app ships with while none is stored. */
    public static RemoteConfigModel getRemoteConfig() {
        // Any non-null stored string is parsed and replaces the shipped config entirely; only null
        // falls back.
        String json = instance.prefManager.getRemoteConfigJson();
        if (json != null) {
            // A new Gson is made per call and nothing is cached, so each call reflects the latest
            // stored string.
            return new Gson().fromJson(json, RemoteConfigModel.class);
        }
        // Decoded as UTF-8 and closed by try-with-resources after parsing. An IOException is
        // rethrown unchecked, so callers need no throws clause.
        try (Reader shipped = new InputStreamReader(instance.getResources().openRawResource(R.raw.remote_config), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(shipped, RemoteConfigModel.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
