package app.constants;

public final class AppConstants {
    /** The app's own players, chosen by name; none contains a "." as a package name does. */
    public static final String POPUP_CLOSE = "Built-in Player";
    public static final String POPUP_CANCEL = "Built-in Player 2";
    public static final String POPUP_NONE = "Built-in Player 3";
    /** The plugins settings page. */
    public static final String MX_PLUGIN_NAME = "Plugins";
    /** The VPN and parental control settings pages. */
    public static final String VPN_REQ = "VPN";
    public static final String REQUEST_NAME = "Parental Control";
    /** The player of an item whose kind has no player of its own. */
    public static final String DEFAULT_PLAYER = POPUP_CLOSE;

    private AppConstants() {
    }
}
