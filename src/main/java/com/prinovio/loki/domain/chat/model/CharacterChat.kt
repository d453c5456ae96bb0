/*
 * Models a chat entry as one of two variants: text or emotion. Both carry action, room id and
 * creation time, with a nullable payload.
 */
package com.prinovio.loki.domain.chat.model

sealed interface CharacterChat {

    data class Text(
        val action: String?,
        val chatRoomId: String,
        val createdAt: Long,
        val text: String?,
    ) : CharacterChat

    data class Emotion(
        val action: String?,
        val chatRoomId: String,
        val createdAt: Long,
        val emotion: String?,
    ) : CharacterChat
}
