/*
 * Shows the app name while the main config is fetched from the URL in the current remote config,
 * then stores the decoded result in the preferences. Both success and failure of the fetch lead to
 * loadConnections, so a failed fetch still lets the app open. With no saved playlist it opens the
 * login, with the onboarding stacked above it on the first run. Otherwise it opens the data
 * loading for one connection. The splash finishes in either case.
 */
package com.ixsalin.iptv.android.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.database.ConnectionDatabase;
import com.ixsalin.iptv.android.fragments.logins.LoginPortal1StreamFragment;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.RemoteConfigModel;
import com.ixsalin.iptv.android.utils.PrefManager;
import com.purple.iptv.smart.oneplayer.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.http.AsyncLoadTask;
import callback.ApiCallback;
import config.ConfigFetcher;
import okhttp3.RequestBody;

/**
 * The launcher: loads the remote config, then opens the default saved playlist, or the login with
 * the onboarding on top on the first run.
 */
public class SplashActivity extends AppCompatActivity {
    public static String STORAGE_PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(R.string.app_name);
        title.setTextColor(0xFFFFFFFF);
        title.setTextSize(32);
        title.setGravity(Gravity.CENTER);
        setContentView(title);
        RemoteConfigModel config = MyApplication.getRemoteConfig();
        new ConfigFetcher().fetch(this, config.getMain_config_url(), new ApiCallback() {
            @Override
            public void onText(String raw) {
                // The raw reply is handed over before decoding; storeConfig decides whether it is
                // kept.
                storeConfig(raw, config);
            }

            @Override
            public void onSuccess() {
                loadConnections();
            }

            @Override
            public void onError(String msg, int code) {
                loadConnections();
            }

            @Override
            public RequestBody getRequest() {
                return null;
            }

            @Override
            public HashMap<String, String> getHeaders() {
                return null;
            }
        }, null);
    }

    /**
     * Stores the fetched config whole as the remote config, with the stored main_config_url and
     * enc_level, and its app_dns as the DNS list the way Refresh DNS reads it.
     */
    private void storeConfig(String raw, RemoteConfigModel config) {
        JSONObject decoded = LoginPortal1StreamFragment.decodeConfig(raw, config, this);
        // A reply that cannot be decoded stores nothing, so the previous config stays in the
        // preferences.
        if (decoded == null) {
            return;
        }
        try {
            // The current config is turned into JSON through Gson only so that the three fields to
            // keep can be read from it.
            JSONObject kept = new JSONObject(new Gson().toJson(config));
            for (String key : new String[]{"main_config_url", "enc_level", "dnsArray"}) {
                // opt gives null for a field the current config lacks, and org.json's put with a
                // null value removes the key. So if dnsArray is absent from the current config, it
                // is dropped rather than taken from the reply.
                decoded.put(key, kept.opt(key));
            }
            MyApplication.getInstance().getPrefManager().setRemoteConfigJson(decoded.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void loadConnections() {
        new AsyncLoadTask<Void, List<ConnectionInfoModel>>() {
            @Override
            public List<ConnectionInfoModel> doInBackground(Void... voids) {
                return ConnectionDatabase.getInstance(SplashActivity.this).getAllConnections();
            }

            @Override
            public void onPostExecute(List<ConnectionInfoModel> connections) {
                route(connections);
            }
        }.execute();
    }

    private void route(List<ConnectionInfoModel> connections) {
        if (connections.isEmpty()) {
            Intent login = new Intent(this, PlaylistLoginActivity.class);
            PrefManager prefs = MyApplication.getInstance().getPrefManager();
            if (prefs.isOnboardingShown()) {
                startActivity(login);
            } else {
                // The flag is set before the screens open, so the onboarding runs only once, even
                // if the app is closed during it.
                prefs.setOnboardingShown(true);
                // startActivities stacks the login under the onboarding, so leaving the onboarding
                // lands on the login.
                startActivities(new Intent[]{login, new Intent(this, OnBoardingActivity.class)});
            }
        } else {
            ConnectionInfoModel connection = connections.get(0);
            // Later matches overwrite earlier ones. With three connections of which the second and
            // third are marked default, the third opens. With none marked, the first by uid opens.
            for (ConnectionInfoModel model : connections) {
                if (model.isIs_default_login_profile()) {
                    connection = model;
                }
            }
            startActivity(new Intent(this, FetchDataActivity.class).putExtra("connectionInfoModel", connection));
        }
        // Finishing removes the splash from the back stack, so Back never returns to it.
        finish();
    }

    /** Keeps the main config as fetched, before it is decoded. */
    public static void cacheConfig(String raw, Context context) {
        // Writes the text as UTF-8 to "main_config" in the cache directory, replacing the previous
        // copy; a write failure is only logged.
        try (FileOutputStream out = new FileOutputStream(new File(context.getCacheDir(), "main_config"))) {
            out.write(raw.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
