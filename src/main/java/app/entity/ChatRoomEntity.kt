package app.entity

import com.prinovio.loki.domain.chat.model.ChatRoom

/**
 * Both colours are held as strings. Only backgroundImageUrl and rapportGradeImageUrl may be null.
 */
data class ChatRoomEntity(
    val chatRoomId: String,
    val userId: String,
    val characterId: String,
    val characterName: String,
    val characterProfileUrl: String,
    val characterDescription: String,
    val characterFollowed: Boolean,
    val characterVerified: Boolean,
    val chatBackgroundColor: String,
    val chatTextColor: String,
    val lastUpdatedAt: Long,
    val lastMessage: String,
    val unreadCount: Int,
    val lastChatId: Long,
    val backgroundImageUrl: String?,
    val viewMode: CharacterFraming,
    val rapportGradeImageUrl: String?,
    val mode: ChatRoom.ChatRoomMode
)
