package helpers;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static Perm getPermissions(Activity activity) {
        return new Perm(activity);
    }

    /** The runtime permissions an activity holds. */
    public static class Perm {
        private final Activity activity;

        Perm(Activity activity) {
            this.activity = activity;
        }

        public boolean hasPermission(String permission) {
            return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
    }
}
