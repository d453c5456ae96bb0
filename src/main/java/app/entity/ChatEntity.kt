package app.entity

import com.prinovio.loki.domain.chat.model.Chat
import com.prinovio.loki.domain.chat.model.ImageChat
import com.prinovio.loki.domain.contents.model.Episode
import com.prinovio.loki.domain.contents.model.MediaPost

internal data class ChatEntity(
    val id: Int,
    val remoteId: String,
    val senderId: String,
    val relatedChatRoomId: String,
    val createdAt: Double,
    val updatedAt: Double,
    val message: String,
    val messageType: Chat.MessageType,
    val senderType: SenderType,
    val chatType: ChatContentType,
    val contents: String?,
    val chatStatus: ChatStatus,
    val emotion: String?,
    val post: MediaPost?,
    val episode: Episode?,
    val originType: Chat.OriginType,
    val ttsEnabled: Boolean,
    val ttsPlayable: Boolean,
    val violatedChat: Boolean,
    val imageChat: ImageChat?,
) {
    /**
     * Builds a plain message entity. The id is fixed at 0, remoteId and senderId default to "0",
     * and chatType is always MESSAGE. Contents are null, and violatedChat is false. Callers supply
     * only timestamps, text, status, type, origin and TTS flags.
     */
    constructor(
        remoteId: String = "0",
        senderId: String = "0",
        relatedChatRoomId: String,
        createdAt: Double,
        updatedAt: Double,
        message: String,
        messageType: Chat.MessageType,
        senderType: SenderType,
        chatStatus: ChatStatus,
        emotion: String? = null,
        post: MediaPost?,
        episode: Episode?,
        originType: Chat.OriginType,
        ttsEnabled: Boolean,
        ttsPlayable: Boolean,
        imageChat: ImageChat? = null,
    ) : this(
        0, remoteId, senderId, relatedChatRoomId, createdAt, updatedAt, message, messageType, senderType,
        ChatContentType.MESSAGE, null, chatStatus, emotion, post, episode, originType, ttsEnabled, ttsPlayable,
        false, imageChat
    )
}
