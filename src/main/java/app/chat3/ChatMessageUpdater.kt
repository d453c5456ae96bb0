/*
 * Sets a new TTS state on the message with the given id in the chat state. Only text, media post
 * and image items are changed; when no item matches, or the item is another type, the state is
 * left as it is.
 */
package app.chat3

import app.chat.TextMessage
import app.chat.MediaPostItem
import app.chat.ImageChatItem
import app.tts.TtsState
import app.ui.support.replaceInPlace
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.update

class ChatMessageUpdater(private val viewModel: ChatRoomViewModel, private val messageId: String, private val update: TtsState) {
    suspend fun run() {
        // MutableStateFlow.update can run this lambda more than once if another writer changes the
        // state, so each run builds its own list copy.
        viewModel.chatState.update {
            // Because update is inline, this return leaves run() itself, so no new state is
            // written when the id is not found.
            val target = it.messages.find { item -> item.id == messageId } ?: return

            // The state's list is copied before replaceInPlace, so the current state value is
            // never edited in place.
            val messages = it.messages.toMutableList()
            val item = when (target) {
                is TextMessage -> {
                    messages.replaceInPlace(target, target.copy(ttsState = update))
                    messages.toPersistentList()
                }

                is MediaPostItem -> {
                    messages.replaceInPlace(
                        target,
                        target.copy(ttsState = update)
                    )
                    messages.toPersistentList()
                }

                is ImageChatItem -> {
                    messages.replaceInPlace(
                        target,
                        target.copy(ttsState = update)
                    )
                    messages.toPersistentList()
                }

                else -> {
                    return
                }
            }
            it.copy(items = item)
        }
    }
}
