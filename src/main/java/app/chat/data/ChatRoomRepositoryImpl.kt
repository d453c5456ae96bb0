package app.chat.data

import androidx.datastore.core.DataStore
import api.ApiResponses
import com.prinovio.loki.domain.chat.model.ChatRoom
import com.prinovio.loki.domain.chat.repository.ChatRoomRepository
import com.prinovio.loki.domain.core.Completion
import app.chat.db.CharacterDao
import app.chat.db.ChatCache
import app.entity.CharacterFraming
import app.entity.ChatRoomEntity
import app.network4.ChatDependencies

class ChatRoomRepositoryImpl(
    private val remoteDataSource: ChatDependencies,
    private val dataStore: DataStore<*>,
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
        cache.filterChatRooms(result.data.map { it.chatRoomId }, characterId)
        val entities = result.data.map { toChatRoomDto(it) }
        cache.addChatRooms(entities)
        // The fetched rooms are not returned; only this fixed completion is.
        return Completion(6, null, true)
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
     * The entity's framing is not carried over onto the domain room.
     */
    fun toChatRoom(entity: ChatRoomEntity): ChatRoom {
        return ChatRoom(
            chatRoomId = entity.chatRoomId,
            userId = entity.userId,
            characterId = entity.characterId,
            characterName = entity.characterName,
            characterProfileUrl = entity.characterProfileUrl,
            characterDescription = entity.characterDescription,
            characterFollowed = entity.characterFollowed,
            characterVerified = entity.characterVerified,
            chatBackgroundColor = entity.chatBackgroundColor,
            chatTextColor = entity.chatTextColor,
            lastUpdatedAt = entity.lastUpdatedAt,
            lastMessage = entity.lastMessage,
            unreadCount = entity.unreadCount,
            lastChatId = entity.lastChatId,
            backgroundImageUrl = entity.backgroundImageUrl,
            rapportGradeImageUrl = entity.rapportGradeImageUrl,
            mode = entity.mode
        )
    }

    private fun toChatRoomDto(room: ChatRoom): ChatRoomEntity {
        // Domain framing values map onto the stored ones by declaration order
        val framing = when (room.framing.ordinal) {
            // Ordinals past 2 throw NoWhenBranchMatchedException, so a new domain value needs a
            // branch here. Reordering either enum silently changes the mapping.
            0 -> CharacterFraming.FULL
            1 -> CharacterFraming.UPPER_BODY
            2 -> CharacterFraming.PORTRAIT
            else -> throw NoWhenBranchMatchedException()
        }
        return ChatRoomEntity(
            chatRoomId = room.chatRoomId,
            userId = room.userId,
            characterId = room.characterId,
            characterName = room.characterName,
            characterProfileUrl = room.characterProfileUrl,
            characterDescription = room.characterDescription,
            characterFollowed = room.characterFollowed,
            characterVerified = room.characterVerified,
            chatBackgroundColor = room.chatBackgroundColor,
            chatTextColor = room.chatTextColor,
            lastUpdatedAt = room.lastUpdatedAt,
            lastMessage = room.lastMessage,
            unreadCount = room.unreadCount,
            lastChatId = room.lastChatId,
            backgroundImageUrl = room.backgroundImageUrl,
            framing = framing,
            rapportGradeImageUrl = room.rapportGradeImageUrl,
            mode = room.mode
        )
    }
}
