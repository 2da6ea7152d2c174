// Stand-in for Google Cast (the real library needs Google Play services, which can't run here): it
// never finds a device, so there is never a current session.
package com.google.android.gms.cast.framework;

import android.content.Context;

public class CastContext {
    private static final CastContext INSTANCE = new CastContext();
    private final SessionManager sessionManager = new SessionManager();

    public static CastContext getSharedInstance(Context context) {
        // The context is ignored and the same object is always returned; Google Cast builds it
        // from the options provider that the app declares.
        return INSTANCE;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }
}
