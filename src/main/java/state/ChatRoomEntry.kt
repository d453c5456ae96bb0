package state

import androidx.compose.ui.graphics.Color
import com.prinovio.loki.domain.chat.model.ChatRoom

/**
 * One row of the chat list of the character tab: a chat room and the character in it.
 */
data class ChatRoomEntry(
    val id: String,
    val characterId: String,
    val characterName: String,
    val characterImage: String,
    val isFollowing: Boolean,
    val lastMessage: String,
    val lastTalkedAt: Long,
    val unreadMessageCount: Int,
    /** The character's colour and text colour ("#RRGGBB"; empty when the server sends none). */
    val characterColor: String = "",
    val characterTextColor: String = "",
) {
    /** The row's title: the character's name. */
    val title: String get() = characterName

    /** The row's second line: the last message. */
    val subtitle: String get() = lastMessage

    /** The one who keeps the room: its character. */
    val hostName: String get() = characterName

    /** When the room last had a message, in seconds since the epoch. */
    val lastActiveAt: Long get() = lastTalkedAt

    /**
     * The room's members whose follow of the character is on (the chat list's "muted" state, as
     * HomeViewModel.muteChatRoom sets it): the user, or none.
     */
    val memberCount: Int get() = if (isFollowing) 1 else 0

    /** The row's colours: the character's, or white text on the dark surface. */
    val backgroundColor: Color get() = parseColor(characterColor, Color(0xFF2A2A2A))
    val textColor: Color get() = parseColor(characterTextColor, Color.White)

    /** No category is known for a character's room. */
    val category: String? get() = null

    companion object {
        /** The row of a chat room. */
        fun from(chatRoom: ChatRoom) = ChatRoomEntry(
            id = chatRoom.id,
            characterId = chatRoom.characterId,
            characterName = chatRoom.characterName,
            characterImage = chatRoom.characterImage,
            isFollowing = chatRoom.followed,
            lastMessage = chatRoom.lastMessage,
            lastTalkedAt = chatRoom.lastTalkedAt,
            unreadMessageCount = chatRoom.unreadMessageCount,
            characterColor = chatRoom.characterColor,
            characterTextColor = chatRoom.textColor,
        )

        private fun parseColor(code: String, default: Color): Color =
            runCatching { Color(android.graphics.Color.parseColor(code)) }.getOrDefault(default)
    }
}
