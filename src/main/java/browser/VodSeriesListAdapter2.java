package browser;

/** The dashboard's sections. */
public enum VodSeriesListAdapter2 {
    HOME("home"),
    LIVE_TV("live_tv"),
    MOVIES("movies"),
    SHOWS("shows");

    private final String type;

    VodSeriesListAdapter2(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
