/*
 * Asks for the notification permission after a toggle was switched on, then acts on the answer. A
 * grant re-syncs the view model with the system notification state. A denial that still allows a
 * rationale switches the item back off. A denial without a rationale opens this app's page in the
 * system settings.
 */
package app.character.ui2

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import app.home2.NotificationSettingsViewModel
import permission2.PermissionDenied
import permission2.PermissionGranted
import permission.PermissionRequester
import permission.request
import app.settings.ToggleItem

suspend fun NotificationPermissionCoroutine(
    permissionRequester: PermissionRequester,
    vm: NotificationSettingsViewModel,
    item: ToggleItem,
    activity: ComponentActivity
) {
    val grantResults =
        permissionRequester.request(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS))
    // Any other result, including a missing key for this permission, falls to the else branch and
    // does nothing.
    when (grantResults[Manifest.permission.POST_NOTIFICATIONS]) {
        is PermissionGranted -> {
            vm.syncSystemNotifications()
        }

        is PermissionDenied -> {
            if ((grantResults[Manifest.permission.POST_NOTIFICATIONS] as PermissionDenied).shouldShowRationale) {
                vm.updateSetting(item, false)
            } else {
                // The permission can no longer be requested, so send the user to the app's settings
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", activity.packageName, null)
                }.also(activity::startActivity)
            }
        }

        else -> null
    }
}
