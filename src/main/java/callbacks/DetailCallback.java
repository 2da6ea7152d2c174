/*
 * Declares six callbacks through which a detail load reports start, movie or series results, a raw
 * stream, coded errors with a retry flag, and messages.
 */
package callbacks;

import java.io.InputStream;

/** What a movie or series info load tells its caller. */
public interface DetailCallback {
    void onSeriesLoaded(Object media, Object series);

    void onStreamLoaded(InputStream stream);

    void onLoadStart();

    void onMovieLoaded(Object media);

    void onLoadError(String message, int code, boolean retry);

    void onMessage(String message);
}
