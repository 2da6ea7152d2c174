/*
 * Keeps package names and small pieces of state as public, non-final statics, so any code can read
 * or change them at runtime and the change is seen app-wide.
 */
package app.constants;

/** The companion apps the player hands streams to; null while none is known. */
public final class PluginPackages {
    public static String PKGFORRECORDING = "com.ixsalin.iptv.recordingplugin";
    public static String PLUGIN_PACKAGE = "com.ixsalin.iptv.playerplugin";
    public static String CAST_PACKAGE = null;
    /**
     * Starts at -1, which is outside any valid list index.
     */
    public static int currentIndex = -1;
    /** The background image handed to the recording plugin. */
    public static String currentBackgroundImage = "";
    /** The YouTube apps that can play a trailer, the preferred first. */
    public static String[] YOUTUBE_PACKAGES = {"com.google.android.youtube.tv", "com.google.android.youtube"};

    private PluginPackages() {
    }
}
