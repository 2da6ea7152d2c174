/*
 * Sends usage events to App Center Analytics through one eagerly created shared instance, each
 * event carrying a single property. Click, screen and activity events use a class's simple name as
 * a key or value, so renaming a class changes what is recorded.
 */
package common;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.microsoft.appcenter.analytics.Analytics;

import java.util.Collections;

/** The app's usage events, sent through App Center Analytics. */
public class AnalyticsHelper {
    private static final AnalyticsHelper INSTANCE = new AnalyticsHelper();

    public static AnalyticsHelper getInstance() {
        return INSTANCE;
    }

    public void trackEvent(String name, String value) {
        Analytics.trackEvent(name, Collections.singletonMap("value", value));
    }

    public void logEvent(String name, String value) {
        trackEvent(name, value);
    }

    public void logScreen(Fragment fragment, String screen) {
        // The screen name is the property key and the fragment's class name is its value.
        Analytics.trackEvent("screen", Collections.singletonMap(screen, fragment.getClass().getSimpleName()));
    }

    public static void logEvent(String name, Activity activity) {
        Analytics.trackEvent(name, Collections.singletonMap("activity", activity.getClass().getSimpleName()));
    }

    public void sendClick(Activity activity, String button) {
        Analytics.trackEvent("click", Collections.singletonMap(activity.getClass().getSimpleName(), button));
    }
}
