package app.ui.components

/**
 * What is done to a sent chat message (app.chat.ui's Delete and Resend, each of a chat's message).
 */
abstract class ChatAction {
    companion object {
        /** Sends [message] again. */
        fun Resend(message: app.chat.ChatMessage): ChatAction = app.chat.ui.Resend(message.id, message.message)

        /** Deletes [message]. */
        fun Delete(message: app.chat.ChatMessage): ChatAction = app.chat.ui.Delete(message.id, message.message)
    }
}
