package app.chat3

import app.avatar.state.AvatarState
import app.chat.ChatMessage
import app.chat.ImageChatItem
import app.chat.MessageInfo
import app.chat.MessageState
import app.chat.TextMessage
import app.chat.UserMessage
import app.events.ActionState
import com.prinovio.loki.domain.chat.model.Chat
import com.prinovio.loki.domain.chat.model.ChatPreset

/** The preset replies of the room's scenario: offered while [isEnabled], held back while [isLoading]. */
data class Suggestions(
    val isEnabled: Boolean,
    val isLoading: Boolean,
    val items: List<ChatPreset>,
)

/** The character stage's settings: [toastMessage] is shown once when it changes. */
data class DisplaySettings(val toastMessage: String?)

/** The room's dialog that asks the user to confirm the reset of the chat. */
data object ResetChatDialog : ActionState

/**
 * The room's chats (newest first) as the message list shows them: the user's as [UserMessage]
 * with their delivery state, the character's as [TextMessage] with its emotion (as [ImageChatItem]
 * when it carries an image); each knows its neighbours for grouping. A character's chat has its
 * voice's state from [playStates] once played, else PLAYABLE where the server gave it a voice.
 */
fun List<Chat>.toChatMessages(playStates: Map<String, AvatarState> = emptyMap()): List<ChatMessage> = mapIndexed { index, chat ->
    val playable = playStates[chat.chatId] ?: if (chat.ttsEnabled) AvatarState.PLAYABLE else AvatarState.NOT_PLAYABLE
    val previous = getOrNull(index + 1)?.let { MessageInfo(it.localId, it.createdAt, it.senderType) }
    val next = getOrNull(index - 1)?.let { MessageInfo(it.localId, it.createdAt, it.senderType) }
    if (chat.senderType == Chat.SenderType.CHARACTER && chat.imageChat != null) {
        ImageChatItem(chat.chatId, chat.message, chat.createdAt, chat.emotion, previous, next, chat.originType,
            chat.episode, null, null, playable, false, chat.imageChat)
    } else if (chat.senderType == Chat.SenderType.CHARACTER) {
        TextMessage(chat.chatId, chat.message, chat.createdAt, chat.emotion, previous, next, chat.originType,
            null, null, playable, false)
    } else {
        val state = when (chat.status) {
            Chat.ChatStatus.SUCCESS -> MessageState.SUCCESS
            Chat.ChatStatus.FAILURE -> MessageState.FAILURE
            else -> MessageState.PENDING
        }
        // Until the send succeeds the local id keeps the message's identity.
        UserMessage(if (chat.status == Chat.ChatStatus.SUCCESS) chat.chatId else chat.localId, chat.message,
            chat.createdAt, previous, next, state)
    }
}
