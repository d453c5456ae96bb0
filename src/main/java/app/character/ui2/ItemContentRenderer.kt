/*
 * Renders one notification toggle row in a lazy list. When setting is 0 it shows the
 * push-notification item as a ListItemRow; any other value shows the marketing item as a
 * SwitchListItemRow. Both rows take their enabled flag from the same areNotificationsEnabled
 * value. Their toggles go through ToggleItemHandler, which applies a change only while
 * updateEnabled is true.
 */
package app.character.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.home2.NotificationSettingsViewModel
import app.settings.NotificationSettings as ToggleItemGroup
import app.state2.NotificationSettingsState as NotificationSettingsLoaded
import app.state2.NotificationSettingsState
import app.ui3.ListItemRow
import app.ui3.SwitchListItemRow

class ItemContentRenderer(
    val item: ToggleItemGroup,
    val state: NotificationSettingsState,
    val vm: NotificationSettingsViewModel,
    val updateEnabled: MutableState<Boolean>,
    val setting: Int
) {

    @Composable
    fun LazyItemScope.render() {
        if (setting == 0) {
            ListItemRow(
                item = item.pushNotification,
                isEnabled = (state as NotificationSettingsLoaded).areNotificationsEnabled,
                onToggleChange = ToggleItemHandler(vm, updateEnabled, 0),
            )
        } else {
            SwitchListItemRow(
                item = item.marketing,
                isEnabled = (state as NotificationSettingsLoaded).areNotificationsEnabled,
                onToggleChange = ToggleItemHandler(vm, updateEnabled, 1)
            )
        }
    }
}
