/*
 * Holds a list of ChatDto values and has no domain conversion of its own.
 */
package com.prinovio.loki.data.core.dtos

data class ChatsDto(
    val chats: List<ChatDto>
)
