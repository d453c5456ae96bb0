package state

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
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

    /**
     * The row of a room as the chat room collector (app.character.screen.ChatCollector) builds it:
     * the name is the character's, the subtitle the last message, a member count above zero a
     * followed character; the collector hands on no character id.
     */
    constructor(
        id: String,
        name: String,
        subtitle: String,
        imageUrl: String,
        @Suppress("UNUSED_PARAMETER") isPrivate: Boolean,
        @Suppress("UNUSED_PARAMETER") isLive: Boolean,
        @Suppress("UNUSED_PARAMETER") title: String,
        @Suppress("UNUSED_PARAMETER") showLiveBadge: Boolean,
        @Suppress("UNUSED_PARAMETER") hostName: String,
        lastActiveAt: Long,
        memberCount: Int,
        backgroundColor: Color,
        textColor: Color,
        @Suppress("UNUSED_PARAMETER") category: String?,
    ) : this(
        id = id,
        characterId = "",
        characterName = name,
        characterImage = imageUrl,
        isFollowing = memberCount > 0,
        lastMessage = subtitle,
        lastTalkedAt = lastActiveAt,
        unreadMessageCount = 0,
        characterColor = hexOf(backgroundColor),
        characterTextColor = hexOf(textColor),
    )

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

        private fun hexOf(color: Color): String = String.format("#%06X", color.toArgb() and 0xFFFFFF)

        private fun parseColor(code: String, default: Color): Color =
            runCatching { Color(android.graphics.Color.parseColor(code)) }.getOrDefault(default)
    }
}
