// Stand-in for Google Cast (the real library needs Google Play services, which can't run here): the
// player of a device; with no device found, no client exists and nothing is sent.
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaQueueItem;

import org.json.JSONObject;

public class RemoteMediaClient {
    public abstract static class Callback {
        public void onStatusUpdated() {
        }
    }

    public void registerCallback(Callback callback) {
    }

    public void unregisterCallback(Callback callback) {
    }

    /**
     * This method and queueLoad return nothing and send nothing here; in Google Cast both return a
     * PendingResult for the outcome of the request.
     */
    public void load(MediaLoadRequestData request) {
    }

    public void queueLoad(MediaQueueItem[] items, int startIndex, int repeatMode, JSONObject customData) {
    }
}
