/*
 * Handles taps in the chat menu. Case 0 is the toggle that opens or closes the menu, and cases 1
 * to 4 plus the fallback are the five entries that MenuContent wires to its chips.
 */
package app.chat.ui

import androidx.compose.runtime.MutableState
import app.chat.ui.EventDispatcher as ActionDispatcher2
import useraction.UserAction

class MenuItemAction(private val onAction: ActionDispatcher2, private val menuVisibleState: MutableState<Boolean>, private val caseIndex: Int) : () -> Unit {

    override fun invoke() {
        when (caseIndex) {
            0 -> {
                // The toggle dispatches first and flips the flag afterwards, so a false flag
                // becomes true and the menu opens.
                onAction(UserAction.ToggleMenu)
                menuVisibleState.value = !menuVisibleState.value
            }

            1 -> {
                // Each entry hides the menu before it dispatches, so its action begins with the
                // menu already closed.
                menuVisibleState.value = false
                onAction(UserAction.FirstMenuItemClick)
            }

            2 -> {
                menuVisibleState.value = false
                onAction(UserAction.SecondMenuItemClick)
            }

            3 -> {
                menuVisibleState.value = false
                onAction(UserAction.ThirdMenuItemClick)
            }

            4 -> {
                menuVisibleState.value = false
                onAction(UserAction.FourthMenuItemClick)
            }

            else -> {
                // Any caseIndex outside 0 to 4, including the 5 that MenuContent passes, counts as
                // the fifth entry.
                menuVisibleState.value = false
                onAction(UserAction.FifthMenuItemClick)
            }
        }
    }
}
