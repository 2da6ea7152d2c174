/*
 * One instance, reached through Companion.getInstance() as a Kotlin caller would. setLoginType
 * keeps the value in memory only, so it lasts as long as the process does.
 */
package helpers;

/** What the current session logged in with. */
public final class SessionManager {
    public static final Companion Companion = new Companion();
    private static final SessionManager INSTANCE = new SessionManager();
    private String loginType;

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public static final class Companion {
        public SessionManager getInstance() {
            return INSTANCE;
        }
    }
}
