/*
 * ChatAction subtype, a data class holding a chat id and a message string.
 */
package app.chat.ui

import app.ui.components.ChatAction

data class Resend(
    val chatId: String,
    val message: String,
) : ChatAction()
