/*
 * Routes chat input to the view model, with the kind choosing the path. Kind 0 sends a text
 * message, and any other kind launches a chat-clear coroutine and a separate LikeEvent emission.
 */
package app.ui2

import androidx.lifecycle.viewModelScope
import app.chat3.ChatRoomViewModel
import app.chat3.clearChatSuspend
import app.events.LikeEvent
import kotlinx.coroutines.launch

class MessageHandler(
    @JvmField val viewModel: ChatRoomViewModel,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val message = value as String
                // An empty string is ignored, while whitespace-only text still passes and is sent.
                if (message.isNotEmpty()) {
                    viewModel.sendMessage(message)
                }
            }
            else -> {
                val enabled = value as Boolean
                val viewModel = this.viewModel
                viewModel.viewModelScope.launch { viewModel.clearChatSuspend(enabled) }
                // The two launches are independent, so emitEvent does not wait for
                // clearChatSuspend to complete.
                viewModel.viewModelScope.launch { viewModel.emitEvent(LikeEvent) }
            }
        }
        return Unit
    }
}
