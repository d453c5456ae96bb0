/*
 * Holds one chat room row from a search: the character's identity and verification, follow state,
 * last chat preview, unread count and display colors.
 */
package app.avatar.state

import androidx.compose.ui.graphics.Color

/**
 * lastChatId and rapportGradeImageUrl may be null, while lastChat is always a non-null string.
 */
data class ChatRoomSearchedItemState(
    val id: String,
    val characterId: String,
    val characterName: String,
    val characterDescription: String,
    val characterVerified: Boolean,
    val profileUrl: String,
    val followed: Boolean,
    val lastChat: String,
    val lastChatId: String?,
    val updatedAt: Long,
    val unreadCount: Int,
    val chatBackgroundColor: Color,
    val chatTextColor: Color,
    val rapportGradeImageUrl: String?,
)
