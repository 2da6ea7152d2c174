/*
 * Stateless text helpers. formatDuration floors to whole minutes by integer division, so 119999 ms
 * gives "1 min" and 59999 ms gives "0 min".
 */
package formatting;

import java.util.Locale;

public final class DurationUtils {
    private DurationUtils() {
    }

    /** Milliseconds as whole minutes, e.g. "42 min". */
    public static String formatDuration(long millis) {
        return String.format(Locale.US, "%d min", millis / 60000);
    }

    /** The text as it is shown. */
    public static String toDisplayText(String text) {
        return text;
    }
}
