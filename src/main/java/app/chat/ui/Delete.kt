/*
 * ChatAction subtype, a data class carrying a chat id and a message string.
 */
package app.chat.ui

import app.ui.components.ChatAction

data class Delete(
    val chatId: String,
    val message: String,
) : ChatAction()
