/*
 * Flat record of one chat room: the character's profile and styling, the last message with its
 * time and id, the unread count, the view mode and the room mode.
 */
package app.entity

import com.prinovio.loki.domain.chat.model.ChatRoom

/**
 * Only backgroundImageUrl and rapportGradeImageUrl are nullable; every other field must be given.
 */
data class ChatRoomEntity(
    @JvmField val chatRoomId: String,
    @JvmField val userId: String,
    @JvmField val characterId: String,
    @JvmField val characterName: String,
    @JvmField val characterProfileUrl: String,
    @JvmField val characterDescription: String,
    @JvmField val characterFollowed: Boolean,
    @JvmField val characterVerified: Boolean,
    @JvmField val chatBackgroundColor: String,
    @JvmField val chatTextColor: String,
    @JvmField val lastUpdatedAt: Long,
    @JvmField val lastMessage: String,
    @JvmField val unreadCount: Int,
    @JvmField val lastChatId: Long,
    @JvmField val backgroundImageUrl: String?,
    @JvmField val viewMode: CharacterFraming,
    @JvmField val rapportGradeImageUrl: String?,
    @JvmField val mode: ChatRoom.ChatRoomMode
)
