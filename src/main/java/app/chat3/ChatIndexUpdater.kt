/*
 * Writes the focus target's list index into membershipFlow, but only while a focus is pending.
 */
package app.chat3

import app.chat.ChatMessage
import kotlinx.coroutines.flow.update

internal class ChatIndexUpdater(
    private val viewModel: ChatRoomViewModel,
    private val chats: List<ChatMessage>,
) {
    fun update() {
        if (viewModel.focusChatPending) {
            // A missing id gives -1, which becomes null, so the flow keeps its value.
            val index = chats.indexOfFirst { it.id == viewModel.chatIdToFocus }.takeIf { it > -1 }
            if (index != null) viewModel.membershipFlow.update { index }
        }
    }
}
