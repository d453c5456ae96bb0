package app.permission

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/**
 * Asks once, on entering the composition, for a runtime permission ([permission], or the
 * notification permission when null) and hands the user's answer to [onPermissionResult].
 */
@Composable
fun RequestNotificationPermission(
    permission: String?,
    onPermissionResult: (Boolean) -> Unit,
) {
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        onPermissionResult(granted)
    }
    LaunchedEffect(Unit) {
        launcher.launch(permission ?: Manifest.permission.POST_NOTIFICATIONS)
    }
}
