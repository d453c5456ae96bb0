package app.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.settings.Marketing
import app.settings.PushNotification
import app.settings.SettingsSection
import app.settings.ToggleItem
import ui.colors.ComposeMaterialColors as MaterialColors

/**
 * The push notification section of the notification settings: its title, then one switch row per
 * toggle. Switches are disabled while isEnabled is false (notifications are off for the app).
 */
@Composable
fun ListItemRow(
    item: PushNotification,
    isEnabled: Boolean,
    onToggleChange: (ToggleItem, Boolean) -> Unit,
) {
    ToggleSection(item, item, isEnabled, onToggleChange)
}

/**
 * The marketing section of the notification settings, drawn like [ListItemRow].
 */
@Composable
fun SwitchListItemRow(
    item: Marketing,
    isEnabled: Boolean,
    onToggleChange: (ToggleItem, Boolean) -> Unit,
) {
    ToggleSection(item, item, isEnabled, onToggleChange)
}

/**
 * A section title and its toggles; each switch reports its toggle and the new checked state.
 */
@Composable
private fun ToggleSection(
    section: SettingsSection,
    toggles: List<ToggleItem>,
    isEnabled: Boolean,
    onToggleChange: (ToggleItem, Boolean) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = stringResource(section.titleRes),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            color = MaterialColors.secondary,
        )
        for (toggle in toggles) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(toggle.titleRes),
                    modifier = Modifier.weight(1f),
                    color = MaterialColors.textPrimary,
                )
                Switch(
                    checked = toggle.isChecked(),
                    onCheckedChange = { checked -> onToggleChange(toggle, checked) },
                    enabled = isEnabled,
                )
            }
        }
    }
}
