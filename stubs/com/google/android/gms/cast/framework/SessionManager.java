// Stand-in for Google Cast (the real library needs Google Play services, which can't run here): no
// device is ever found, so no session starts and no listener is called.
package com.google.android.gms.cast.framework;

public class SessionManager {
    public CastSession getCurrentCastSession() {
        return null;
    }

    /**
     * The listener is dropped here; Google Cast keeps it and calls it on each change of session.
     */
    public <T> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> type) {
    }

    public <T> void removeSessionManagerListener(SessionManagerListener<T> listener, Class<T> type) {
    }
}
