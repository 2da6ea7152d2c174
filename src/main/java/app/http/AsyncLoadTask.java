/*
 * Runs a load off the main thread and hands its result back on it. Every subclass shares one
 * static worker thread.
 */
package app.http;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The AsyncTask contract: onPreExecute on the caller's thread, doInBackground on a worker thread,
 * onPostExecute with its result on the main looper. As AsyncTask's execute, tasks run one at a time, in
 * the order they were started.
 */
public abstract class AsyncLoadTask<P, R> {
    private static final ExecutorService WORKERS = Executors.newSingleThreadExecutor();

    public abstract R doInBackground(P... params);

    public void onPreExecute() {
    }

    public void onPostExecute(R result) {
    }

    @SafeVarargs
    public final void execute(P... params) {
        onPreExecute();
        // A new Handler is built on each call. Posting to it puts onPostExecute on the main looper
        // whatever thread called execute.
        Handler main = new Handler(Looper.getMainLooper());
        WORKERS.execute(() -> {
            // If doInBackground throws, the task ends without onPostExecute being called.
            R result = doInBackground(params);
            main.post(() -> onPostExecute(result));
        });
    }
}
