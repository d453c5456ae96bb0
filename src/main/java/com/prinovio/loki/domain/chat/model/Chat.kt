package com.prinovio.loki.domain.chat.model

import com.prinovio.loki.domain.contents.model.Episode
import com.prinovio.loki.domain.contents.model.MediaPost

/**
 * One message of a chat room, from the user, the character or the system.
 */
data class Chat(
    val id: String,
    val sessionId: String,
    val chatRoomId: String,
    val speakerId: String,
    val senderType: SenderType,
    val message: String,
    val messageType: MessageType,
    val emotion: String,
    val createdAt: Double,
    val updatedAt: Double,
    val status: ChatStatus,
    val post: MediaPost?,
    val episode: Episode?,
    val originType: OriginType,
    val ttsEnabled: Boolean,
    val ttsEnabledOriginal: Boolean,
    val imageChat: ImageChat?,
) {
    /**
     * Builds a chat from the names the local store uses: the remote id is the session id, the
     * related room is the chat room, and ttsPlayable is kept as the original TTS flag.
     */
    constructor(
        id: String,
        remoteId: String,
        relatedChatRoomId: String,
        senderId: String,
        createdAt: Double,
        senderType: SenderType,
        updatedAt: Double,
        message: String,
        messageType: MessageType,
        emotion: String?,
        chatStatus: ChatStatus,
        post: MediaPost?,
        episode: Episode?,
        originType: OriginType,
        ttsEnabled: Boolean,
        ttsPlayable: Boolean,
        imageChat: ImageChat?,
    ) : this(
        id = id,
        sessionId = remoteId,
        chatRoomId = relatedChatRoomId,
        speakerId = senderId,
        senderType = senderType,
        message = message,
        messageType = messageType,
        emotion = emotion.orEmpty(),
        createdAt = createdAt,
        updatedAt = updatedAt,
        status = chatStatus,
        post = post,
        episode = episode,
        originType = originType,
        ttsEnabled = ttsEnabled,
        ttsEnabledOriginal = ttsPlayable,
        imageChat = imageChat,
    )

    val remoteId: String
        get() = sessionId

    /** The server's id of a sent message. */
    val chatId: String
        get() = sessionId

    /** The id of the message in the local store. */
    val localId: String
        get() = id

    val relatedChatRoomId: String
        get() = chatRoomId

    val senderId: String
        get() = speakerId

    val chatStatus: ChatStatus
        get() = status

    /** Whether the server made the message's voice playable. */
    val ttsPlayable: Boolean
        get() = ttsEnabledOriginal

    val mediaPost: MediaPost?
        get() = post

    enum class SenderType {
        USER,
        CHARACTER,
        SYSTEM,
    }

    enum class MessageType {
        TEXT,
        POST,
        EPISODE,
        SCENARIO_TRIGGER,
        IMAGE_CHAT,
    }

    enum class ChatStatus {
        SUCCESS,
        FAILURE,
        PENDING,
    }

    enum class OriginType {
        NORMAL,
        WELCOME,
        IDLE,
        SCENARIO,
        POST_CAPTION,
        OTHERS,
        BLUR,
        SECRET,
    }
}
