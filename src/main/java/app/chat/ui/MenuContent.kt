/*
 * Draws the chat room's popup menu as a composable lambda. Case 0 lays out five chip rows in a
 * vertically padded column, and each row is wired to a MenuItemAction numbered 1 to 5 that hides
 * the menu and dispatches its own click. Any other case wraps that same column in an end-padded,
 * rounded Surface by building a case-0 instance and running it with the current composer. Only the
 * first chip reflects the sidebar's unread-episodes flag; the rest always pass false.
 */
package app.chat.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.avatar.state.ChatRoomSidebarState
import app.chat.ui.EventDispatcher as ActionDispatcher2
import app.ui3.ChipLabel
import U.callComposable

class MenuContent(private val statsState: ChatRoomSidebarState, private val onMenuSelect: ActionDispatcher2, private val menuVisibleState: MutableState<Boolean>, private val caseIndex: Int) : (Composer, Int) -> Unit {

    override fun invoke(p0: Composer, p1: Int) {
        callComposable(p0) {
            when (caseIndex) {
                0 -> {
                    Column(modifier = Modifier.padding(vertical = 8.dp)) {
                        // remember keyed on onMenuSelect keeps each action object across
                        // recompositions and builds a new one only when the dispatcher changes.
                        // menuVisibleState is not a key, so a new state object on its own keeps
                        // the old action.
                        ChipLabel(2131951869, 2131231079, statsState.hasUnreadEpisodes, remember(onMenuSelect) { MenuItemAction(onMenuSelect, menuVisibleState, 1) })
                        ChipLabel(2131951873, 2131231047, false, remember(onMenuSelect) { MenuItemAction(onMenuSelect, menuVisibleState, 2) })
                        ChipLabel(2131951985, 2131231112, false, remember(onMenuSelect) { MenuItemAction(onMenuSelect, menuVisibleState, 3) })
                        ChipLabel(2131952106, 2131231049, false, remember(onMenuSelect) { MenuItemAction(onMenuSelect, menuVisibleState, 4) })
                        ChipLabel(2131951870, 2131231159, false, remember(onMenuSelect) { MenuItemAction(onMenuSelect, menuVisibleState, 5) })
                    }
                }

                else -> {
                    Surface(modifier = androidx.compose.foundation.layout.a_2.s(Modifier.padding(end = 16.dp)), color = Color(4294176247), shape = RoundedCornerShape(4)) {
                        // Reuses the case-0 column instead of repeating it, passing 0 rather than
                        // the outer p1 flags.
                        MenuContent(statsState, onMenuSelect, menuVisibleState, 0)(currentComposer, 0)
                    }
                }
            }
        }
    }
}
