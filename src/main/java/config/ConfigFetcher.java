/*
 * Runs a GET request through JsonFetchTask with a progress view and a callback, turning on the
 * task's skip-JSON flag before execute so that it applies to this run.
 */
package config;

import android.content.Context;
import android.view.View;

import app.http.JsonFetchTask;
import callback.ApiCallback;

/** Fetches the app's main config: its raw, still encoded text reaches the callback's onText. */
public class ConfigFetcher {
    public void fetch(Context context, String url, ApiCallback callback, View progress) {
        JsonFetchTask task = new JsonFetchTask(context, JsonFetchTask.TYPE_GET, url, progress, callback);
        task.setShouldSkipJson(true);
        task.execute();
    }
}
