package app.chatflow

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The chat room's busy flags: loading while a user action waits for its answer, isRefreshing
 * while the room refreshes.
 */
data class ChatRoomLoadState(
    val loading: Boolean = false,
    val isRefreshing: Boolean = false,
)

/**
 * Holds the chat room's busy flags; the view model writes _chatRoomStateFlow, readers get the
 * read-only chatRoomStateFlow.
 */
class ChatRoomStateHolder {
    val _chatRoomStateFlow = MutableStateFlow(ChatRoomLoadState())
    val chatRoomStateFlow: StateFlow<ChatRoomLoadState> = _chatRoomStateFlow.asStateFlow()
}
