package app.chat.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import app.network.ApiResponses
import com.prinovio.loki.domain.chat.model.ChatRoom
import com.prinovio.loki.domain.chat.repository.ChatRoomRepository
import com.prinovio.loki.domain.core.Completion
import app.chat.db.CharacterDao
import app.chat.db.ChatCache
import app.entity.CharacterFraming
import app.entity.ChatRoomEntity
import app.network4.ChatDependencies
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ChatRoomRepositoryImpl(
    private val remoteDataSource: ChatDependencies,
    private val dataStore: DataStore<Preferences>,
    private val cache: ChatCache,
    private val localStore: CharacterDao
) : ChatRoomRepository {
    override suspend fun createChatRoom(characterId: String): ChatRoom {
        // Request body is a single-field JSON object holding character_id.
        val body = remoteDataSource.gson.toJsonTree(linkedMapOf("character_id" to characterId)).asJsonObject
        return ApiResponses.unwrap(remoteDataSource.api.createChatRoom(body)).toDomain()
    }

    /**
     * The fetched room is written to the cache before it is returned.
     */
    override suspend fun fetchChatRoom(chatRoomId: String): ChatRoom {
        val domain = ApiResponses.unwrap(remoteDataSource.api.getChatRoomInfo(chatRoomId)).toDomain()
        val entity = toChatRoomDto(domain)
        cache.addChatRooms(listOf(entity))
        return domain
    }

    override suspend fun getTtsAudio(roomId: String, chatId: String) =
        ApiResponses.unwrap(remoteDataSource.api.getTextToSpeechAudio(roomId, chatId)).toDomain()

    override suspend fun getEpisodes(characterId: String, chatRoomId: String, lastEpisodeId: String) =
        ApiResponses.unwrap(remoteDataSource.api.getEpisodes(characterId, chatRoomId, lastEpisodeId)).toDomain()

    override suspend fun getSharedPosts(characterId: String) =
        ApiResponses.unwrap(remoteDataSource.api.getCharacterSharedPosts(characterId, null, null)).toDomain()

    override suspend fun getRedBadge(chatRoomId: String) =
        ApiResponses.unwrap(remoteDataSource.api.getRedBadge(chatRoomId)).toDomain()

    /**
     * Cached rooms are filtered against the server's ids for this character, then the fresh
     * entities are written.
     */
    override suspend fun getChatRooms(characterId: String): Completion {
        val result = ApiResponses.unwrap(remoteDataSource.api.getChatRooms()).toDomain()
        val rooms = result.data.filterIsInstance<ChatRoom>()
        cache.filterChatRooms(rooms.map { it.id }, characterId)
        val entities = rooms.map { toChatRoomDto(it) }
        cache.addChatRooms(entities)
        // The fetched rooms are not returned; only this fixed completion is.
        return Completion(success = true)
    }

    /**
     * Clears only local state, in the DAO and the cache. The server is not called.
     */
    override suspend fun clearChatRoom(characterId: String) {
        localStore.deleteChatRoom(characterId)
        cache.removeChatRoom(characterId)
    }

    override suspend fun removeChatRoom(characterId: String): Completion {
        val result = ApiResponses.unwrap(remoteDataSource.api.removeChatRoom(characterId)).toDomain()
        // On an unsuccessful server result, local data stays untouched and that result is returned
        // as is.
        if (!result.success) return result
        localStore.deleteChatRoom(characterId)
        cache.removeChatRoom(characterId)
        return result
    }

    override suspend fun markChatSeen(chatRoomId: String): ChatRoom {
        return ApiResponses.unwrap(remoteDataSource.api.postChatSeen(chatRoomId)).toDomain()
    }

    /**
     * The rooms kept on the device, the most recently talked-to first: all of them, or only the
     * character's when characterId is given.
     */
    fun findChatRooms(characterId: String?): Flow<List<ChatRoom>> =
        cache.observeChatRooms().map { rooms ->
            rooms.filter { characterId == null || it.characterId == characterId }.map { toChatRoom(it) }
        }

    /**
     * The rooms that match the character and the room id; a null id matches any room.
     */
    fun findChatRoom(characterId: String?, chatRoomId: String?): Flow<List<ChatRoom>> =
        cache.observeChatRooms().map { rooms ->
            rooms.filter {
                (characterId == null || it.characterId == characterId) &&
                    (chatRoomId == null || it.chatRoomId == chatRoomId)
            }.map { toChatRoom(it) }
        }

    /**
     * The user's rooms whose character name or last message contains the keyword, ignoring case.
     */
    fun findChatRoomLog(userId: String, keyword: String): Flow<List<ChatRoom>> =
        cache.observeChatRooms().map { rooms ->
            rooms.filter {
                it.userId == userId &&
                    (it.characterName.contains(keyword, ignoreCase = true) ||
                        it.lastMessage.contains(keyword, ignoreCase = true))
            }.map { toChatRoom(it) }
        }

    /**
     * The room's count of unread messages, or null while the room is not kept on the device.
     */
    fun observeUnreadChatRoom(chatRoomId: String): Flow<Int?> =
        cache.observeChatRooms().map { rooms -> rooms.firstOrNull { it.chatRoomId == chatRoomId }?.unreadCount }

    /**
     * The unread messages of all rooms together.
     */
    fun getChatRoomBadgeCount(): Flow<Int?> =
        cache.observeChatRooms().map { rooms -> rooms.sumOf { it.unreadCount } }

    /**
     * The number of rooms with unread messages.
     */
    fun getChatRoomUserCount(): Flow<Int?> =
        cache.observeChatRooms().map { rooms -> rooms.count { it.unreadCount > 0 } }

    /**
     * Keeps the room's chat mode (0 normal, 1 scenario) on the device.
     */
    suspend fun selectField(chatRoomId: String, mode: Int) {
        dataStore.edit { preferences -> preferences[chatModeKey(chatRoomId)] = mode }
    }

    /**
     * The room's kept chat mode, or null while none was kept.
     */
    fun field(chatRoomId: String): Flow<Int?> =
        dataStore.data.map { preferences -> preferences[chatModeKey(chatRoomId)] }

    /**
     * Same as [field]: the room's kept chat mode.
     */
    fun isFieldSelected(chatRoomId: String): Flow<Int?> = field(chatRoomId)

    /**
     * Keeps a second per-room setting (the code the chat screen sends with a reaction) on the
     * device.
     */
    suspend fun saveCharacterPrivacy(chatRoomId: String, code: Int) {
        dataStore.edit { preferences -> preferences[intPreferencesKey("chat_privacy:$chatRoomId")] = code }
    }

    /**
     * Forgets the chat mode kept for every room, so each room starts again in its server mode.
     */
    suspend fun unselectField() {
        dataStore.edit { preferences ->
            preferences.asMap().keys.filter { it.name.startsWith("chat_mode:") }.forEach { preferences.remove(it) }
        }
    }

    /**
     * Reads the user's rooms from the server and keeps them on the device; with onlyUnread only
     * the rooms with unread messages are kept.
     */
    suspend fun saveChatRooms(onlyUnread: Boolean) {
        val result = ApiResponses.unwrap(remoteDataSource.api.getChatRooms()).toDomain()
        val rooms = result.data.filterIsInstance<ChatRoom>()
            .filter { !onlyUnread || it.unreadMessageCount > 0 }
        cache.addChatRooms(rooms.map { toChatRoomDto(it) })
    }

    private fun chatModeKey(chatRoomId: String) = intPreferencesKey("chat_mode:$chatRoomId")

    /**
     * The entity's framing is not carried over onto the domain room.
     */
    fun toChatRoom(entity: ChatRoomEntity): ChatRoom {
        return ChatRoom(
            id = entity.chatRoomId,
            userId = entity.userId,
            characterId = entity.characterId,
            characterName = entity.characterName,
            characterImage = entity.characterProfileUrl,
            introduction = entity.characterDescription,
            followed = entity.characterFollowed,
            isOfficial = entity.characterVerified,
            characterColor = entity.chatBackgroundColor,
            textColor = entity.chatTextColor,
            lastTalkedAt = entity.lastUpdatedAt,
            lastMessage = entity.lastMessage,
            unreadMessageCount = entity.unreadCount,
            lastChapterId = entity.lastChatId,
            // The stored row keeps neither the scenario id nor the summary.
            scenarioId = "",
            mode = entity.mode == ChatRoom.ChatRoomMode.SCENARIO,
            summary = "",
            lokiMode = entity.mode,
            // The stored row keeps the last message's time as the room's last update.
            updatedAt = entity.lastUpdatedAt,
        )
    }

    private fun toChatRoomDto(room: ChatRoom): ChatRoomEntity {
        // Domain framing values map onto the stored ones by declaration order
        // The domain room carries no framing, so a room is stored with the full framing.
        val framing = CharacterFraming.FULL
        return ChatRoomEntity(
            chatRoomId = room.id,
            userId = room.userId,
            characterId = room.characterId,
            characterName = room.characterName,
            characterProfileUrl = room.characterImage,
            characterDescription = room.introduction,
            characterFollowed = room.followed,
            characterVerified = room.isOfficial,
            chatBackgroundColor = room.characterColor,
            chatTextColor = room.textColor,
            lastUpdatedAt = room.lastTalkedAt,
            lastMessage = room.lastMessage,
            unreadCount = room.unreadMessageCount,
            lastChatId = room.lastChapterId,
            backgroundImageUrl = null,
            viewMode = framing,
            rapportGradeImageUrl = null,
            mode = room.lokiMode
        )
    }
}
