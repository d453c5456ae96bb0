/*
 * Forwards a toggle change to the view model only while updateEnabled is true. When it is false,
 * the change is dropped and nothing is stored.
 */
package app.character.ui2

import app.home2.NotificationSettingsViewModel
import app.settings.ToggleItem
import androidx.compose.runtime.MutableState

class ToggleItemHandler(vm: NotificationSettingsViewModel, updateEnabled: MutableState<Boolean>, i: Int) :
    (ToggleItem, Boolean) -> Unit {

    val modeIndex = i
    val vm = vm
    val updateEnabled = updateEnabled

    override fun invoke(item: ToggleItem, isChecked: Boolean) {
        if (updateEnabled.value) {
            vm.updateSetting(item, isChecked)
        }
    }
}
