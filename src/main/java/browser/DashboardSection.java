/*
 * Pairs each dashboard section with a fixed lowercase string key, set per constant at construction
 * and returned by getType.
 */
package browser;

/** The dashboard's sections. */
public enum DashboardSection {
    HOME("home"),
    LIVE_TV("live_tv"),
    MOVIES("movies"),
    SHOWS("shows");

    private final String type;

    DashboardSection(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
