/*
 * Holds both accounts; since Show extends Movie, code that reads either can be shared.
 */
package com.ixsalin.iptv.android.models.mode_code;

/** The movie and series servers of a code login. */
public class ServerInfo {
    private Movie movie;
    private Show show;

    public Movie getMovie() {
        return movie;
    }

    public Show getShow() {
        return show;
    }
}
