/*
 * Tracks one runtime permission for an activity. checkStatus asks ContextCompat whether the
 * permission is granted. If it is not, checkStatus works out, per Android version, whether a
 * rationale should be shown. The constructor stores that first result in a Compose snapshot state
 * so composables reading it can observe changes.
 */
package permission2;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.core.content.ContextCompat;

import compat.RationaleApi31;
import compat.RationaleApi32;
import compat.RationaleLegacy;

import compose.ComposeUtils;
import compose.EmptyState;

import androidx.activity.result.ActivityResultLauncher;

public final class PermissionState {
    public final String permission;
    public final Context context;
    public final Activity activity;
    public final ParcelableSnapshotMutableState state;
    /**
     * Not set in the constructor; null until other code assigns it.
     */
    public ActivityResultLauncher launcher;
    public PermissionState(String permission, Context context, Activity activity) {
        this.permission = permission;
        this.context = context;
        this.activity = activity;
        this.state = ComposeUtils.mutableStateOf(this.checkStatus(), EmptyState.INSTANCE);
    }

    public final PermissionStatus checkStatus() {
        Context context = this.context;
        PermissionStatus status;
        // 0 is PackageManager.PERMISSION_GRANTED; any other result becomes a PermissionDenied.
        if (ContextCompat.checkSelfPermission(context, this.permission) == 0) {
            status = PermissionGranted.INSTANCE;
        } else {

            Activity activity = this.activity;
            String permission = this.permission;
            boolean shouldShowRationale;

            int sdkInt = Build.VERSION.SDK_INT;
            // POST_NOTIFICATIONS is only a runtime permission from API 33 on, so there is no rationale below it.
            if (sdkInt < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
                shouldShowRationale = false;
            } else if (sdkInt >= 32) {
                shouldShowRationale = RationaleApi32.shouldShow(activity, permission);
            } else if (sdkInt == 31) {
                shouldShowRationale = RationaleApi31.shouldShow(activity, permission);
            } else {
                shouldShowRationale = RationaleLegacy.shouldShow(activity, permission);
            }

            status = (PermissionStatus)(new PermissionDenied(shouldShowRationale));
        }

        return status;
    }
}
