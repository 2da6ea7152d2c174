/*
 * Holds fixed string keys for choosing a player and for opening settings pages; the private
 * constructor keeps the class from being instantiated.
 */
package app.constants;

public final class AppConstants {
    /** The app's own players, chosen by name; none contains a "." as a package name does. */
    public static final String BUILT_IN_PLAYER = "Built-in Player";
    /**
     * Like BUILT_IN_PLAYER, these names contain no ".", so PluginUtils.playMedia sends them to the
     * app's own player rather than to an external package.
     */
    public static final String BUILT_IN_PLAYER_2 = "Built-in Player 2";
    public static final String BUILT_IN_PLAYER_3 = "Built-in Player 3";
    /** The plugins settings page. */
    public static final String PLUGINS_REQ = "Plugins";
    /** The VPN and parental control settings pages. */
    public static final String VPN_REQ = "VPN";
    public static final String PARENTAL_CONTROL_REQ = "Parental Control";
    /** The player of an item whose kind has no player of its own. */
    public static final String DEFAULT_PLAYER = BUILT_IN_PLAYER;

    private AppConstants() {
    }
}
