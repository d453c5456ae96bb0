/*
 * Flat record of one chat message: its sender, room, timestamps, text, status, TTS flags, and
 * optional post, episode and image attachments. The secondary constructor builds a plain text
 * message that has no local id yet.
 */
package app.entity

import com.prinovio.loki.domain.chat.model.Chat
import com.prinovio.loki.domain.chat.model.ImageChat
import com.prinovio.loki.domain.contents.model.Episode
import com.prinovio.loki.domain.contents.model.MediaPost

/**
 * Generated equality compares every primary field, id included. A copy built by the secondary
 * constructor (id 0) therefore differs from the same message once it holds another id.
 */
data class ChatEntity(
    @JvmField val id: Int,
    @JvmField val remoteId: String,
    @JvmField val senderId: String,
    @JvmField val relatedChatRoomId: String,
    @JvmField val createdAt: Double,
    @JvmField val updatedAt: Double,
    @JvmField val message: String,
    @JvmField val messageType: Chat.MessageType,
    @JvmField val senderType: SenderType,
    @JvmField val chatType: ChatContentType,
    @JvmField val contents: String?,
    @JvmField val chatStatus: ChatStatus,
    @JvmField val emotion: String?,
    @JvmField val post: MediaPost?,
    @JvmField val episode: Episode?,
    @JvmField val originType: Chat.OriginType,
    @JvmField val ttsEnabled: Boolean,
    @JvmField val ttsPlayable: Boolean,
    @JvmField val violatedChat: Boolean,
    @JvmField val imageChat: ImageChat?,
) {
    /**
     * Fills id with 0, chatType with MESSAGE, contents with null and violatedChat with false.
     * remoteId and senderId default to "0", and emotion and imageChat default to null.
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
