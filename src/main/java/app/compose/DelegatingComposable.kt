/*
 * Adapts a plain action into a composable lambda: selector picks which composable receives
 * onAction, with 0 through 6 each mapped to a fixed target and any other value falling to the last
 * branch.
 */
package app.compose

import androidx.compose.runtime.Composable
import app.ui.common.actionButton
import app.ui.common.backButton
import app.ui.common.dismissDialog
import app.ui.common.textButton
import app.ui.content.IconButton
import app.alarm2.UnlockAlarmDialog
import battery.BatteryProgressEditor
import battery.BatteryProgressEditorSheet

class DelegatingComposable(
    private val changedFlags: Int,
    private val selector: Int,
    private val onAction: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Selector is fixed per instance, so one instance always renders the same target.
        when (selector) {
            0 -> dismissDialog(onAction)
            1 -> backButton(onAction)
            2 -> BatteryProgressEditor(onAction)
            3 -> BatteryProgressEditorSheet(onAction)
            4 -> IconButton(onAction)
            5 -> textButton(onAction)
            6 -> actionButton(onAction)
            else -> UnlockAlarmDialog(onAction)
        }
    }
}
