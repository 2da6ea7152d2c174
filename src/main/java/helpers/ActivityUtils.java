/*
 * Wraps an activity so its runtime permissions can be checked by name. hasPermission is true only
 * when ContextCompat reports PERMISSION_GRANTED, so a denied or undeclared permission gives false.
 */
package helpers;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static Permissions getPermissions(Activity activity) {
        return new Permissions(activity);
    }

    /** The runtime permissions an activity holds. */
    public static class Permissions {
        private final Activity activity;

        Permissions(Activity activity) {
            this.activity = activity;
        }

        public boolean hasPermission(String permission) {
            return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
    }
}
