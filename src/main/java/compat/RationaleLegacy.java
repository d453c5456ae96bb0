package compat;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Whether to show the rationale before asking again for a permission, below API 31.
 */
public final class RationaleLegacy {
    private RationaleLegacy() {
    }

    public static boolean shouldShow(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
