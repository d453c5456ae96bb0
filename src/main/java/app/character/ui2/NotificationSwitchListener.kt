/*
 * Handles a notification switch flip by storing the new value in the view model first. Only when
 * switching on, and only on API 33 or newer, it then launches the permission request in scope.
 * Switching off never asks for permission.
 */
package app.character.ui2

import android.os.Build
import androidx.activity.ComponentActivity
import app.home2.NotificationSettingsViewModel
import permission.PermissionRequester
import app.settings.ToggleItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NotificationSwitchListener(
    val vm: NotificationSettingsViewModel,
    val scope: CoroutineScope,
    val permissionRequester: PermissionRequester,
    val activity: ComponentActivity
) : (ToggleItem, Boolean) -> Unit {

    override fun invoke(item: ToggleItem, isChecked: Boolean) {
        vm.updateSetting(item, isChecked)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && isChecked) {
            scope.launch {
                NotificationPermissionCoroutine(permissionRequester, vm, item, activity)
            }
        }
    }
}
