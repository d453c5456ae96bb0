/*
 * Renders one row of a lazy list of searched chat rooms. Invoking it with an index reads that
 * item's name, last chat, colours and images, and formats its update time. It passes these to
 * StateHolderFactory.ChatRoomItem together with a MenuActionHandler for the row's actions.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.avatar.state.ChatRoomSearchedItemState
import app.navigation.NavResultHandler2
import app.download.RelativeTimeFormatter
import app.ui.gacha.StateHolderFactory

class LicenseListContent(
    private val kind: Int,
    private val items: List<ChatRoomSearchedItemState>,
    private val formatter: RelativeTimeFormatter,
    private val onItemClick: NavResultHandler2,
    private val focusManager: androidx.compose.ui.focus.FocusManager,
    private val viewModelState: MutableState<ChatRoomSearchedItemState?>
) {
    /** The same, with the arguments in the order that LazyListBuilder passes them. */
    @Suppress("UNCHECKED_CAST")
    constructor(
        items: List<*>,
        formatter: RelativeTimeFormatter,
        onItemClick: NavResultHandler2,
        focusManager: androidx.compose.ui.focus.FocusManager,
        viewModelState: MutableState<Any?>,
        kind: Int,
    ) : this(kind, items as List<ChatRoomSearchedItemState>, formatter, onItemClick, focusManager, viewModelState as MutableState<ChatRoomSearchedItemState?>)

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within items, or the list lookup throws.
        val item = items[index]
        val imageUrl = item.profileUrl
        val characterName = item.characterName
        val lastChat = item.lastChat
        // updatedAt is multiplied by 1000 before formatting, so a stored 5 reaches formatTimeAgo
        // as 5000.
        val formattedTime = formatter.formatTimeAgo(item.updatedAt * 1000)
        // kind 0 gives handler kind 0 and every other value gives 1, so rows never reach the
        // handler's settings branch.
        StateHolderFactory.ChatRoomItem(
            imageUrl,
            characterName,
            lastChat,
            formattedTime,
            item.chatTextColor,
            item.chatBackgroundColor,
            null,
            item.rapportGradeImageUrl,
            MenuActionHandler(if (kind == 0) 0 else 1, onItemClick, item, focusManager, viewModelState)
        )
    }
}
