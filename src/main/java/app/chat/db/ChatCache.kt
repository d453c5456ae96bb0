package app.chat.db

import app.entity.ChatRoomEntity
import kotlinx.coroutines.flow.Flow

/**
 * Room access to the chat_room table: the user's chat rooms as last read from the server.
 */
interface ChatCache {

    /**
     * Inserts the rooms, or replaces the rooms with the same id.
     */
    suspend fun addChatRooms(rooms: List<ChatRoomEntity>)

    /**
     * Deletes the character's rooms whose ids are not among chatRoomIds.
     */
    suspend fun filterChatRooms(chatRoomIds: List<String>, characterId: String)

    /**
     * Deletes one room.
     */
    suspend fun removeChatRoom(chatRoomId: String)

    /**
     * Every room kept on the device, the most recently talked-to first; emits again whenever the
     * chat_room table changes.
     */
    fun observeChatRooms(): Flow<List<ChatRoomEntity>>
}
