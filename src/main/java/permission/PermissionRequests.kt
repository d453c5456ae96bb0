package permission

import android.app.Activity
import androidx.core.app.ActivityCompat
import permission2.PermissionDenied
import permission2.PermissionGranted
import permission2.PermissionStatus

/**
 * Asks for the permissions and answers each one's status: granted, or denied together with
 * whether the activity should show a rationale before asking again (false once the user has
 * chosen not to be asked again).
 */
suspend fun PermissionRequester.request(
    activity: Activity,
    permissions: Array<String>,
): Map<String, PermissionStatus> {
    val granted = PermissionRequestContinuation(this, permissions)()
    return permissions.associateWith { permission ->
        if (permission in granted) {
            PermissionGranted.INSTANCE
        } else {
            PermissionDenied(ActivityCompat.shouldShowRequestPermissionRationale(activity, permission))
        }
    }
}
