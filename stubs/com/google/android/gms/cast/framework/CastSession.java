// Stand-in for Google Cast (the real library needs Google Play services, which can't run here): a
// session with a device; none is ever made here.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public class CastSession {
    public boolean isConnected() {
        // Fixed values here; a Google Cast session reports its real connection state and gives its
        // media client while it is connected.
        return false;
    }

    public boolean isConnecting() {
        return false;
    }

    public RemoteMediaClient getRemoteMediaClient() {
        return null;
    }
}
