package state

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
) {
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
        )
    }
}
