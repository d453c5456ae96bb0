/*
 * Stores one incoming chat message, then announces it with a ChatReceived event, and adds an
 * EpisodeChat event when the message carries an episode.
 */
package app.chat2

import com.prinovio.loki.data.core.dtos.ChatDto
import com.prinovio.loki.domain.chat.model.ChatEvent

suspend fun chatMessageHandler(
    handler: ChatSocketHandler,
    chatDto: ChatDto,
    chatRoomDto: ChatDto
) {
    handler.chatRepository.saveMessages(listOf(chatDto.toDomain()))

    // The event is published after the save. A null origin type becomes "normal", and otherwise
    // the enum name is lowercased.
    handler.chatRepository.publishEvent(
        ChatEvent.ChatReceived(
            messageId = chatDto.id,
            chatRoomId = chatDto.chatRoomId,
            characterId = chatDto.speaker.id,
            characterName = chatDto.speaker.name,
            originType = chatDto.originType?.name?.lowercase() ?: "normal",
            messageType = chatDto.toDomain().messageType,
            emotion = chatDto.emotion
        )
    )

    // The episode event takes its room id from chatRoomDto, not from the message.
    chatDto.episode?.let {
        handler.chatRepository.publishEvent(
            ChatEvent.EpisodeChat(
                chatRoomId = chatRoomDto.chatRoomId,
                episode = it.toDomain()
            )
        )
    }
}
