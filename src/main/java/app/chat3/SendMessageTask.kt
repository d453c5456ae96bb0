package app.chat3

import app.avatar.state.PlayableState
import kotlinx.coroutines.flow.update

/**
 * Records the play state of one message's voice in playStates; a null message id changes nothing.
 */
class SendMessageTask(
    private val viewModel: ChatRoomViewModel,
    private val messageId: String?,
    private val state: PlayableState,
) {
    fun run() {
        val id = messageId ?: return
        viewModel.playStates.update { it + (id to state) }
    }
}
