/*
 * Summary of a neighbouring message that the ChatMessage grouping checks compare against.
 */
package app.chat

import com.prinovio.loki.domain.chat.model.Chat

data class MessageInfo(
    val id: String,
    val updatedAt: Double,
    val senderType: Chat.SenderType?,
)
