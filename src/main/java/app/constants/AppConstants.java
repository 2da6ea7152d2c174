package app.constants;

public final class AppConstants {
    /** The app's own players, chosen by name; none contains a "." as a package name does. */
    public static final String POPUP_CLOSE = "Built-in Player";
    public static final String POPUP_CANCEL = "Built-in Player 2";
    public static final String POPUP_NONE = "Built-in Player 3";
    /** The plugins settings page. */
    public static final String MX_PLUGIN_NAME = "Plugins";
    /** The VPN settings page. */
    public static final String VPN_REQ = "VPN";
    /** The parental control settings page. */
    public static final String REQUEST_NAME = "Parental control";

    private AppConstants() {
    }
}
