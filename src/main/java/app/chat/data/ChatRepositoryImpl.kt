/*
 * Backs the chat domain repository with three stores: the chat API reached through
 * gachaRepository, local ChatEntity rows in chatDao, and a preferences DataStore holding one
 * string key per room. Every API call here unwraps its response through ApiResponses into domain
 * objects. Chats returned by deleteMessage, reportMessage and fetchMessages are stored through
 * storeChats, which writes them with SUCCESS status behind a mutex shared by all instances.
 * Several methods instead build a helper object with this repository as argument and run it on
 * ioDispatcher. Events pass through one in-memory shared flow: publishEvent writes to it and
 * observeEvents hands it out.
 */
package app.chat.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.chat.db.CharacterDao
import app.entity.ChatContentType
import app.entity.ChatEntity
import app.entity.ChatStatus
import app.entity.SenderType
import app.network.ApiResponses
import app.ui.common.GachaRepository
import com.prinovio.loki.domain.core.Completion
import com.prinovio.loki.domain.chat.model.Chat
import com.prinovio.loki.domain.chat.model.ChatEvent
import com.prinovio.loki.domain.chat.model.ChatPreset
import com.prinovio.loki.domain.chat.repository.ChatRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class ChatRepositoryImpl(
    private val gachaRepository: GachaRepository,
    private val chatDao: CharacterDao,
    private val dataStore: DataStore<Preferences>,
    private val ioDispatcher: CoroutineDispatcher,
) : ChatRepository {

    /**
     * Has no replay, so an event emitted while nobody collects is dropped. With collectors
     * present, the buffer is unbounded in practice, so tryEmit in publishEvent succeeds without
     * suspending.
     */
    private val _chatEvents = MutableSharedFlow<ChatEvent>(extraBufferCapacity = Int.MAX_VALUE)
    val chatEvents = _chatEvents


    /**
     * The domain chat's own status is not carried over; the caller chooses it, and every call here
     * passes SUCCESS. The row's id is left at the entity's default, and storeChats fills in an
     * existing id when one matches. The when blocks list every enum constant, so a new SenderType
     * constant stops compilation until it is mapped.
     */
    private fun Chat.toEntity(status: ChatStatus) =
        ChatEntity(
            remoteId = remoteId,
            relatedChatRoomId = relatedChatRoomId,
            senderId = senderId,
            createdAt = this.createdAt,
            updatedAt = updatedAt,
            message = message,
            messageType = messageType,
            senderType = when (senderType) {
                Chat.SenderType.CHARACTER -> SenderType.CHARACTER
                Chat.SenderType.USER -> SenderType.USER
                Chat.SenderType.SYSTEM -> SenderType.SYSTEM
            },
            chatStatus = status,
            emotion = emotion,
            post = post,
            episode = episode,
            originType = originType,
            ttsEnabled = ttsEnabled,
            ttsPlayable = ttsPlayable,
            imageChat = imageChat,
        )

    /**
     * The numeric row id becomes the domain id as a string. fetchChatRoom later turns it back with
     * toInt.
     */
    private fun ChatEntity.toDomain() =
        Chat(
            id = id.toString(),
            remoteId = remoteId,
            relatedChatRoomId = relatedChatRoomId,
            senderId = senderId,
            createdAt = createdAt,
            senderType = when (senderType) {
                SenderType.CHARACTER -> Chat.SenderType.CHARACTER
                SenderType.USER -> Chat.SenderType.USER
                SenderType.SYSTEM -> Chat.SenderType.SYSTEM
            },
            updatedAt = updatedAt,
            message = message,
            messageType = messageType,
            emotion = emotion,
            chatStatus = when (chatStatus) {
                ChatStatus.SUCCESS -> Chat.ChatStatus.SUCCESS
                ChatStatus.FAILURE -> Chat.ChatStatus.FAILURE
            },
            post = post,
            episode = episode,
            originType = originType,
            ttsEnabled = ttsEnabled,
            ttsPlayable = ttsPlayable,
            imageChat = imageChat
        )

    override suspend fun fetchChatRoomList(chatRoomId: String, isConnected: Boolean) {
        // The job object is cast to a suspend lambda and used directly as the withContext block,
        // so it runs on ioDispatcher with the connectivity flag and room id.
        withContext(ioDispatcher, ChatDeletionJob(isConnected, this@ChatRepositoryImpl, chatRoomId, null) as suspend CoroutineScope.() -> Unit)
    }

    override suspend fun sendMessage(chatRoomId: String, conversationId: String): Completion {
        // Sends the room and conversation ids to the API's regenerate call and returns the
        // unwrapped completion; nothing is stored locally.
        val response = gachaRepository.chatApi.regenerate(chatRoomId, conversationId)
        return ApiResponses.unwrap(response).toDomain()
    }

    override suspend fun updateMessage(chatRoomId: String, chatId: String) {
        // Saves chatId under a key built from the room id. fetchChatRoom removes the same key, so
        // each room keeps at most one value.
        dataStore.edit { preferences ->
            preferences[stringPreferencesKey("last_seen_violated_chat:$chatRoomId")] = chatId
        }
    }

    /**
     * Posts the text as a JSON object {"message": message} to the room and stores the chat
     * returned by the server.
     */
    override suspend fun deleteMessage(chatRoomId: String, message: String): Chat {
        val params = LinkedHashMap<String, Any?>()
        params["message"] = message
        val requestBody = gachaRepository.gson.toJsonTree(params)
        val response = gachaRepository.chatApi.postChat(
            chatRoomId,
            requestBody.asJsonObject
        )
        // On an unsuccessful response, a FAILURE row is kept first so the text survives locally.
        // The code then continues to unwrap the same response.
        if (!response.isSuccessful) {
            // Keep the unsent message locally, marked as failed
            val failedMessage = ChatEntity(
                relatedChatRoomId = chatRoomId,
                createdAt = (System.currentTimeMillis() / 1000).toDouble(),
                updatedAt = (System.currentTimeMillis() / 1000).toDouble(),
                message = message,
                messageType = Chat.MessageType.TEXT,
                senderType = SenderType.USER,
                chatStatus = ChatStatus.FAILURE,
                originType = Chat.OriginType.NORMAL,
                post = null,
                episode = null,
                ttsEnabled = false,
                ttsPlayable = false,
            )
            // Timestamps above are whole seconds held as Double: 12_345 ms becomes 12 by integer
            // division, then 12.0. This insert goes straight to the DAO without storeLock.
            chatDao.insertOrUpdateMessages(listOf(failedMessage))
        }

        val chat = ApiResponses.unwrap(response).toDomain()
        storeChats(listOf(chat.toEntity(ChatStatus.SUCCESS)))
        return chat
    }

    override suspend fun markAsRead(chatRoomId: String) {
        // Runs the helper object on ioDispatcher by invoking it with no arguments.
        withContext(ioDispatcher) { DeleteChatRoomChats(this@ChatRepositoryImpl, chatRoomId = chatRoomId)() }
    }

    override suspend fun fetchChatHistory(chatRoomId: String): List<Chat> {
        // The helper's result is returned as the history list unchanged.
        return withContext(ioDispatcher) { ChatHistoryFetch(this@ChatRepositoryImpl, chatRoomId)() }
    }

    override suspend fun leaveChatRoom(chatRoomId: String, chatId: String): Completion {
        // Calls the API's playScenario with both ids and returns the unwrapped completion; nothing
        // is stored.
        val response = gachaRepository.chatApi.playScenario(chatRoomId, chatId)
        return ApiResponses.unwrap(response).toDomain()
    }

    override suspend fun sendMedia(
        chatRoomId: String,
        chatId: String,
        score: Float,
        prefer: String,
        labels: List<String>,
    ): Completion {
        // LinkedHashMap keeps insertion order, so score 4.5, prefer "x" and labels ["a"] serialize
        // as {"score":4.5,"evaluate_description":"x","labels":["a"]}.
        val requestBody = LinkedHashMap<String, Any>().apply {
            this["score"] = score
            this["evaluate_description"] = prefer
            this["labels"] = labels
        }
        val jsonBody =
            gachaRepository.gson.toJsonTree(requestBody).asJsonObject
        val response = gachaRepository.chatApi.evaluate(chatRoomId, chatId, jsonBody)
        return ApiResponses.unwrap(response).toDomain()
    }

    /**
     * Returns the helper's result, which may be null.
     */
    override suspend fun joinChatRoom(chatRoomId: String, remoteId: String): Chat? = withContext(ioDispatcher) { ChatByRemoteIdQuery(this@ChatRepositoryImpl, chatRoomId, remoteId)() }

    override suspend fun reportMessage(chatRoomId: String, chatId: String): Chat {
        // chatId is sent as the user_preset_id field, and the chat the server returns is stored
        // with SUCCESS status.
        val params = LinkedHashMap<String, Any?>()
        params["user_preset_id"] = chatId
        val requestBody = gachaRepository.gson.toJsonTree(params)
        val response = gachaRepository.chatApi.postUserPreset(
            chatRoomId,
            requestBody.asJsonObject
        )
        val chat = ApiResponses.unwrap(response).toDomain()
        val entity = chat.toEntity(ChatStatus.SUCCESS)
        storeChats(listOf(entity))
        return chat
    }

    override suspend fun getCachedChats(chatId: String): List<ChatPreset> {
        // Presets are mapped to domain objects and returned without touching local storage.
        val response = gachaRepository.chatApi.getNextPreset(chatId)
        val presets = ApiResponses.unwrap(response).map { it.toDomain() }
        return presets
    }

    override suspend fun fetchChatRoom(roomId: String): Flow<List<Chat>> {
        val remoteChats = withContext(ioDispatcher) { ViolatedChatsFetcher(this@ChatRepositoryImpl, roomId)() }
        // Removes local rows whose ids the helper returned. toInt throws NumberFormatException on
        // a non-numeric id, and so does roomId.toInt below.
        chatDao.deleteMessagesByIds(remoteChats.map { it.id.toInt() })
        // Clears the per-room key written by updateMessage, after the rows are removed.
        dataStore.edit { it.remove(stringPreferencesKey("last_seen_violated_chat:$roomId")) }
        // Local messages of the room, newest first
        return chatDao.getMessagesByRoomId(roomId.toInt())
            .map { entities -> entities.map { it.toDomain() } }
    }

    override fun publishEvent(event: ChatEvent) {
        _chatEvents.tryEmit(event)
    }

    override suspend fun fetchMessages(roomId: String): List<Chat> {
        // The helper runs in a new scope on ioDispatcher and is awaited at once. Its nullable
        // string is passed to getChats as the latest remote id.
        val latestRemoteId = CoroutineScope(ioDispatcher).async(block = ChatByRoomLoader(this@ChatRepositoryImpl, roomId, null) as suspend CoroutineScope.() -> String?).await()
        val response = gachaRepository.chatApi.getChats(roomId, latestRemoteId)
        val chats = ApiResponses.unwrap(response).chats.map { it.toDomain() }
        // Fetched chats are stored with SUCCESS status before being returned.
        saveMessages(chats)
        return chats
    }

    override suspend fun saveMessages(chats: List<Chat>) {
        // Every chat is stored as SUCCESS, whatever status it carried.
        val entities = chats.map { chat -> chat.toEntity(ChatStatus.SUCCESS) }
        storeChats(entities)
    }

    /**
     * Stores chats of the server. A chat already kept under the same server id (a sent message's
     * answer and its socket echo) keeps its local id, so INSERT OR REPLACE replaces that row.
     */
    private suspend fun storeChats(entities: List<ChatEntity>) = storeLock.withLock {
        // A room id that is not numeric skips the lookup, so that entity is inserted with its own
        // id. Example: room "7" with remote id r1 already stored as row 42 is written with id 42
        // and replaces that row.
        chatDao.insertOrUpdateMessages(entities.map { entity ->
            entity.relatedChatRoomId.toIntOrNull()?.let { chatDao.findByRemoteId(it, entity.remoteId) }
                ?.let { entity.copy(id = it.id) } ?: entity
        })
    }

    /**
     * Returns the same mutable flow that publishEvent emits into, not a read-only view.
     */
    override fun observeEvents(): MutableSharedFlow<ChatEvent> = chatEvents

    override suspend fun fetchChatRoomInfo(chatRoomId: String) {
        withContext(ioDispatcher) { DeleteChatRoomMessages(repository = this@ChatRepositoryImpl, chatRoomId = chatRoomId)() }
    }

    override suspend fun clearBlurForAllChats(chatRoomId: String) {
        // Passes the room id to the DAO as the original string, with no numeric conversion.
        withContext(ioDispatcher) { chatDao.clearBlur(chatRoomId) }
    }

    /**
     * The local message store, the preferences and the chat API, as the query and loader classes
     * of this repository reach them.
     */
    @JvmField
    val localSource: CharacterDao = chatDao

    @JvmField
    val preferencesStore: DataStore<Preferences> = dataStore

    @JvmField
    val services: GachaRepository = gachaRepository

    /**
     * The domain message of a stored row, or null for no row.
     */
    internal fun toChat(entity: ChatEntity?): Chat? = entity?.toDomain()

    /**
     * Declared in a companion object, so the single Mutex is shared by every instance of the
     * class.
     */
    private companion object {
        /** One lock for every repository instance: the socket and the send answer store concurrently. */
        val storeLock = Mutex()
    }
}
