package com.prinovio.loki.data.core.dtos

import com.google.gson.annotations.SerializedName
import com.prinovio.loki.domain.chat.model.Chat
import com.prinovio.loki.domain.chat.model.ImageChat
import com.prinovio.loki.domain.contents.model.Episode
import com.prinovio.loki.domain.contents.model.MediaPost
import app.network.connectivity.DomainConvertible

data class ChatDto(
    val id: String,
    val createdAt: Double,
    val updatedAt: Double,
    val chatRoomId: String,
    val speaker: SpeakerDto,
    val speakerType: SpeakerType,
    val status: ChatStatus,
    val messageType: ChatType,
    val message: String,
    val emotion: String,
    val post: MediaPostDto?,
    val episode: EpisodeDto?,
    val originType: OriginType?,
    val ttsEnabled: Boolean,
    val imageChat: ImageChatDto?,
) : DomainConvertible<Chat> {
    /**
     * The transform getter creates a fresh lambda on every access, so each call reads the DTO's
     * fields at that moment.
     */
    override fun toDomain(): Chat {
        return transform()
    }

    override val transform: () -> Chat
        get() = {
            Chat(
                id = id,
                sessionId = id,
                chatRoomId = chatRoomId,
                speakerId = speaker.id,
                senderType = when (speakerType) {
                    SpeakerType.USER -> Chat.SenderType.USER
                    SpeakerType.CHARACTER -> Chat.SenderType.CHARACTER
                },
                message = message,
                messageType = when (messageType) {
                    ChatType.TEXT -> Chat.MessageType.TEXT
                    ChatType.POST -> Chat.MessageType.POST
                    ChatType.EPISODE -> Chat.MessageType.EPISODE
                    ChatType.SCENARIO_TRIGGER -> Chat.MessageType.SCENARIO_TRIGGER
                    ChatType.IMAGE_CHAT -> Chat.MessageType.IMAGE_CHAT
                },
                emotion = emotion,
                createdAt = createdAt,
                updatedAt = updatedAt,
                status = when (status) {
                    ChatStatus.SUCCESS -> Chat.ChatStatus.SUCCESS
                    // This is the one status whose name differs between wire and domain: FAILED
                    // becomes FAILURE.
                    ChatStatus.FAILED -> Chat.ChatStatus.FAILURE
                    ChatStatus.PENDING -> Chat.ChatStatus.PENDING
                },
                post = post?.toDomain() as MediaPost?,
                episode = episode?.toDomain() as Episode?,
                originType = originType?.toDomain() ?: Chat.OriginType.NORMAL,
                ttsEnabled = ttsEnabled,
                ttsEnabledOriginal = ttsEnabled,
                imageChat = imageChat?.toDomain() as ImageChat?
            )
        }

    /**
     * These wire strings are capitalized, unlike the lower-case values of the other enums.
     */
    enum class SpeakerType {
        @SerializedName("User")
        USER,

        @SerializedName("Character")
        CHARACTER
    }

    enum class ChatStatus {
        @SerializedName("pending")
        PENDING,

        @SerializedName("success")
        SUCCESS,

        @SerializedName("failed")
        FAILED
    }

    enum class ChatType {
        @SerializedName("text")
        TEXT,

        @SerializedName("post")
        POST,

        @SerializedName("episode")
        EPISODE,

        @SerializedName("scenario_trigger")
        SCENARIO_TRIGGER,

        @SerializedName("image_chat")
        IMAGE_CHAT
    }

    enum class OriginType {
        @SerializedName("normal")
        NORMAL,

        @SerializedName("welcome")
        WELCOME,

        @SerializedName("idle")
        IDLE,

        @SerializedName("scenario")
        SCENARIO,

        @SerializedName("post_caption")
        POST_CAPTION,

        @SerializedName("others")
        OTHERS,

        @SerializedName("blur")
        BLUR;

        /**
         * The when is exhaustive, so a new constant without a mapping fails to compile.
         */
        fun toDomain(): Chat.OriginType {
            return when (this) {
                NORMAL -> Chat.OriginType.NORMAL
                WELCOME -> Chat.OriginType.WELCOME
                IDLE -> Chat.OriginType.IDLE
                SCENARIO -> Chat.OriginType.SCENARIO
                POST_CAPTION -> Chat.OriginType.POST_CAPTION
                OTHERS -> Chat.OriginType.OTHERS
                BLUR -> Chat.OriginType.BLUR
            }
        }
    }
}
