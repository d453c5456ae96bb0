package com.prinovio.loki.domain.chat.model

import com.prinovio.loki.domain.contents.model.Asset
import com.prinovio.loki.domain.contents.model.Episode

/**
 * Something that happened in a chat room, as the chat socket reports it.
 */
sealed interface ChatEvent {
    companion object {
        /** Posted on the app-wide bus once the user has reset a chat room's chat. */
        const val CHATROOM_CLEARED = "CHATROOM_CLEARED"
    }

    /** A new message arrived in a room. */
    data class ChatReceived(
        val messageId: String,
        val chatRoomId: String,
        val characterId: String,
        val characterName: String,
        val originType: String,
        val messageType: Chat.MessageType,
        val emotion: String,
    ) : ChatEvent

    /** A message of a room carries an episode. */
    data class EpisodeChat(
        val chatRoomId: String,
        val episode: Episode,
    ) : ChatEvent

    /** A room switched into or out of the scenario mode. */
    data class ScenarioChatModeUpdated(
        val chatRoomId: String,
        val toScenario: Boolean,
    ) : ChatEvent {
        val isScenarioMode: Boolean
            get() = toScenario
    }

    data class ChatRoomModeChanged(
        val chatRoomId: String,
        val chatRoomMode: ChatRoom.ChatRoomMode,
    ) : ChatEvent {
        val mode: ChatRoom.ChatRoomMode
            get() = chatRoomMode
    }

    /** A new episode was unlocked for a room. */
    data class EpisodeReceived(
        val chatRoomId: String,
        @JvmField
        val episodeId: String,
        val title: String,
        val message: String,
        @JvmField
        val episodeNumber: Int,
        @JvmField
        val episodeTitle: String,
        @JvmField
        val episodeDescription: String,
        val thumbnail: String,
    ) : ChatEvent {
        /** The room, the dialog's title and text and the preview image, by the names the episode dialog gives them. */
        @JvmField
        val roomId: String = chatRoomId
        @JvmField
        val dialogTitle: String = title
        @JvmField
        val dialogContents: String = message
        @JvmField
        val episodePreviewUrl: String = thumbnail
    }

    /** The character started or stopped writing an answer. */
    data class OpponentInputtingChat(
        val chatRoomId: String,
        val inputting: Boolean,
    ) : ChatEvent {
        val isInputting: Boolean
            get() = inputting
    }

    /** A character's energy changed. */
    data class ElectricChanged(
        val id: String,
        val characterId: String,
        val chatRoomId: String,
        val createdAt: Long,
        val updatedAt: Long,
        val prevElectric: Int,
        val currentElectric: Int,
        val variantElectric: Int,
    ) : ChatEvent {
        /** The character's energy after the change, by the name the room's energy collector reads. */
        @JvmField
        val electric: Int = currentElectric
    }

    /** The next preset answers for a room are ready. */
    data class NextPreset(
        val chatRoomId: String,
    ) : ChatEvent

    /** The voice auto-play ended, with the notice to show. */
    data class TtsAutoPlayClosed(
        @JvmField
        val title: String,
        val body: String,
        val image: Asset?,
        @JvmField
        val scheme: String,
        @JvmField
        val buttonText: String,
    ) : ChatEvent

    /** A message the user sent broke the rules. */
    data class UserChatViolated(
        val chatRoomId: String,
        val characterId: String,
    ) : ChatEvent

    data class NetworkStatusChange(
        val status: Status,
    ) : ChatEvent {
        enum class Status {
            CONNECTED,
            DISCONNECTED,
        }
    }
}
