/*
 * Draws one chat room row of the lazy list from a shared snapshot of participants. It also turns
 * the row's actions into navigation or into writes to the screen's three dialog states, and the
 * screen shows a dialog while its state is non-null.
 */
package app.character.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import chatroom.ChatRoomAction
import chatroom.ChatRoomItem
import app.download.RelativeTimeFormatter
import model.Participant
import app.onboarding.nav.InviteNavResultHandler
import spacing.VerticalSpacer
import app.events.DefaultState
import app.events.FetchState

class ChatRoomItemContent(
    private val rooms: ArrayList<Participant>,
    private val timeFormatter: RelativeTimeFormatter,
    private val callbacks: InviteNavResultHandler,
    private val userState: State<DefaultState>,
    private val roomState: MutableState<String?>,
    private val hostState: MutableState<Pair<String, String>?>,
    private val uiState: MutableState<Pair<String, String>?>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must be below rooms.size. The caller uses rooms.size as the item count, so this
        // holds as long as the list is not changed after construction.
        val room = rooms[index]
        val name = room.title
        // lastActiveAt is in seconds, the formatter expects milliseconds
        val time = timeFormatter.formatTimeAgo(room.lastActiveAt * 1000)
        // Both conditions must hold. For example, memberCount 3 with fetch state Default gives
        // true, while memberCount 0 or a Loading state gives false.
        val isHost = room.memberCount > 0 && userState.value.fetchState == FetchState.Default
        // Keyed on callbacks and room, so a new handler is built only when one of them changes.
        // The dialog states are captured from the constructor.
        val onAction = remember(callbacks, room) {
            { action: ChatRoomAction ->
                when (action) {
                    ChatRoomAction.OPEN -> callbacks.onEvent(room)
                    ChatRoomAction.LEAVE -> roomState.value = room.id
                    ChatRoomAction.HOST -> hostState.value = room.id to room.title
                    // HOST and INVITE store the room id paired with its title, not a host name.
                    // The dialogs read first as the id and second as the title.
                    ChatRoomAction.INVITE -> uiState.value = room.id to room.title
                }
            }
        }
        ChatRoomItem(
            name,
            room.subtitle,
            room.hostName,
            time,
            room.textColor,
            room.backgroundColor,
            isHost,
            null,
            room.category,
            onAction,
        )
        VerticalSpacer(8)
    }
}
