package app.chat.db

import app.entity.ChatEntity
import kotlinx.coroutines.flow.Flow

/**
 * Room access to the chat table: the messages of the user's chat rooms kept on the device.
 */
interface CharacterDao {

    /**
     * Inserts the rows, or replaces the rows with the same id.
     */
    suspend fun insertOrUpdateMessages(chats: List<ChatEntity>)

    suspend fun insertOrUpdate(chat: ChatEntity)

    suspend fun deleteMessagesByIds(ids: List<Int>)

    /**
     * The messages of one room, newest first; emits again whenever the chat table changes.
     */
    fun getMessagesByRoomId(roomId: Int): Flow<List<ChatEntity>>

    /**
     * The message of the room with the given server id, or null.
     */
    suspend fun findByRemoteId(relatedChatRoomId: Int, remoteId: String?): ChatEntity?

    /**
     * Deletes every message of the room.
     */
    suspend fun deleteChatRoom(chatRoomId: String)

    /**
     * Deletes the room's history after a reset on the server.
     */
    suspend fun deleteHistory(chatRoomId: String)

    /**
     * Deletes every message of the room.
     */
    suspend fun deleteChats(chatRoomId: String)

    /**
     * Clears the emotion of the message with this server id once it has been shown, so that it
     * is not played again.
     */
    suspend fun deleteMessages(remoteId: String)

    /**
     * Shows the room's blurred messages in full: their origin becomes NORMAL.
     */
    suspend fun clearBlur(chatRoomId: String)
}
