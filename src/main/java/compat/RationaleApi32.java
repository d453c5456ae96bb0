package compat;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Whether to show the rationale before asking again for a permission, on API 32 and up.
 */
public final class RationaleApi32 {
    private RationaleApi32() {
    }

    public static boolean shouldShow(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
