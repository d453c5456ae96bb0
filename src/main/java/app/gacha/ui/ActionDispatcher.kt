/*
 * Picks one of three composables by kind and passes flags and callback to it unchanged: kind 0 is
 * pageSelector, 1 is showStatusMessage, and any other value is ConfirmButton.
 */
package app.gacha.ui

import androidx.compose.runtime.Composable
import dialogs.ConfirmButton
import episodes.showStatusMessage
import widgets.pageSelector

class ActionDispatcher(
    private val flags: Int,
    private val callback: () -> Unit,
    private val changedBits: Int,
    private val kind: Int
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        when (kind) {
            0 -> pageSelector(flags, callback)
            1 -> showStatusMessage(flags, callback)
            else -> ConfirmButton(flags, callback)
        }
    }
}
