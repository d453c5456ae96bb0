package compat;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Whether to show the rationale before asking again for a permission, on API 31.
 */
public final class RationaleApi31 {
    private RationaleApi31() {
    }

    public static boolean shouldShow(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
