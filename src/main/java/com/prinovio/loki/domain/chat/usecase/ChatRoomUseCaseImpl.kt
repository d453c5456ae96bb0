/*
 * Adapts chat-room repository calls to the domain's ServiceResult style. One-shot suspend calls
 * wrap the repository's return value in ServiceResult.Success, and map anything they throw through
 * errorHandler into ServiceResult.Failure. Observation methods hand the repository's Flow straight
 * back. A few methods read only the first value of a repository Flow. The class keeps no state of
 * its own, so calls need no set order beyond what the repository requires.
 */
package com.prinovio.loki.domain.chat.usecase

import com.prinovio.loki.domain.chat.model.ChatRoom
import com.prinovio.loki.domain.chat.model.SharedPostsPagingResult
import com.prinovio.loki.domain.contents.model.AudioMediumContent
import com.prinovio.loki.domain.contents.model.EpisodesResult
import com.prinovio.loki.domain.core.Completion
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.handler.ErrorHandler

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

import app.chat.data.ChatRoomRepositoryImpl

/**
 * Both constructor properties are public vals, so callers can reach the concrete repository and
 * the error handler through this object as well as through the ChatRoomUseCase interface.
 */
class ChatRoomUseCaseImpl(
    val dataSource: ChatRoomRepositoryImpl,
    val errorHandler: ErrorHandler
) : ChatRoomUseCase {
    override suspend fun refreshChatRooms(roomCode: String): ServiceResult<Completion> {
        return try {
            val response = dataSource.getChatRooms(roomCode)
            ServiceResult.Success(response)
        } catch (exception: CancellationException) {
            // This clause must stay before the Throwable clause: Kotlin tries catch clauses in
            // order, so placed after it this branch would never be reached.
            throw exception
        } catch (exception: Throwable) {
            // Every other Throwable thrown by the data source becomes a Failure here instead of
            // being rethrown; coroutine cancellation is rethrown above.
            ServiceResult.Failure(errorHandler.toServiceError(exception))
        }
    }

    override suspend fun setChatRoomSeen(roomCode: String): ServiceResult<ChatRoom> {
        return try {
            val response = dataSource.markChatSeen(roomCode)
            ServiceResult.Success(response)
        } catch (exception: Throwable) {
            // Same wrapping as refreshChatRooms but with no separate cancellation clause, so
            // whatever markChatSeen throws reaches the caller only as a Failure value.
            ServiceResult.Failure(errorHandler.toServiceError(exception))
        }
    }

    /**
     * Returned unchanged, with no error mapping: exceptions raised by the repository Flow surface
     * in whoever collects it, not as a ServiceResult.
     */
    override fun observeChatRoom(roomCode: String): Flow<Int?> {
        return dataSource.observeUnreadChatRoom(roomCode)
    }

    override suspend fun removeRoomAndChatInLocal(roomCode: String): ServiceResult<Completion> {
        return try {
            dataSource.clearChatRoom(roomCode)
            // clearChatRoom's return value is not used; the Success payload is a Completion built
            // here with success = true.
            ServiceResult.Success(Completion(success = true))
        } catch (exception: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(exception))
        }
    }

    /**
     * Although suspend, this only obtains the repository Flow; failures during collection reach
     * the collector directly.
     */
    override suspend fun inviteMembers(charId: String?, roomCode: String?): Flow<List<ChatRoom>> {
        return dataSource.findChatRoom(charId, roomCode)
    }

    override suspend fun createChatRoom(roomCode: String): ServiceResult<ChatRoom> {
        return try {
            val response = dataSource.createChatRoom(roomCode)
            ServiceResult.Success(response)
        } catch (exception: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(exception))
        }
    }

    override suspend fun reactToMessage(charId: String, sessionsCode: Int) {
        // Unlike the wrapped methods, this has no try/catch, so any exception from the repository
        // propagates to the caller.
        dataSource.saveCharacterPrivacy(charId, sessionsCode)
    }

    override suspend fun updateChatRoom(charId: String): Int? {
        // firstOrNull suspends until the Flow emits once, then stops collecting; it yields null
        // both when the Flow completes without emitting and when the first emitted value is itself
        // null.
        return dataSource.isFieldSelected(charId).firstOrNull()
    }

    override suspend fun getChatTextToSpeechAudio(charId: String, roomMessageId: String): ServiceResult<AudioMediumContent> {
        return try {
            val response = dataSource.getTtsAudio(charId, roomMessageId)
            ServiceResult.Success(response)
        } catch (exception: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(exception))
        }
    }

    override suspend fun newEpisodeExists(roomCode: String): ServiceResult<Completion> {
        return try {
            val response = dataSource.getRedBadge(roomCode)
            ServiceResult.Success(response)
        } catch (exception: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(exception))
        }
    }

    override suspend fun getEpisodes(
        charId: String,
        accessToken: String,
        roomCode: String
    ): ServiceResult<EpisodesResult> {
        return try {
            val response = dataSource.getEpisodes(charId, accessToken, roomCode)
            ServiceResult.Success(response)
        } catch (exception: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(exception))
        }
    }

    override suspend fun updateRoomSettings(charId: String, sessionsCode: Int) {
        // No error wrapping here, so repository exceptions reach the caller as thrown.
        dataSource.selectField(charId, sessionsCode)
    }

    override suspend fun leaveChatRoom(access: String): ServiceResult<Completion> {
        return try {
            val response = dataSource.removeChatRoom(access)
            ServiceResult.Success(response)
        } catch (exception: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(exception))
        }
    }

    override suspend fun searchChatRooms() {
        // Takes no arguments and returns nothing; it only forwards to unselectField, and any
        // exception it throws propagates.
        dataSource.unselectField()
    }

    override suspend fun getChatRoomInfo(charId: String): ServiceResult<ChatRoom> {
        return try {
            val response = dataSource.fetchChatRoom(charId)
            ServiceResult.Success(response)
        } catch (exception: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(exception))
        }
    }

    override fun observeChatRoomMessages(charId: String): Flow<Int?> {
        // Passes the repository's per-charId Flow through as is, with the same unmapped-exception
        // behaviour as observeChatRoom.
        return dataSource.field(charId)
    }

    override suspend fun loadChatRooms(onlyUnread: Boolean) {
        dataSource.saveChatRooms(onlyUnread)
    }

    override fun observeChatRoomEvents(
        userId: String,
        keyword: String
    ): Flow<List<ChatRoom>> {
        return dataSource.findChatRoomLog(userId, keyword)
    }

    override suspend fun shareChatRoom(): Int? {
        // Reads a single badge count the same way as updateChatRoom: the first emitted value, or
        // null when nothing is emitted.
        return dataSource.getChatRoomBadgeCount().firstOrNull()
    }

    override suspend fun getChatRoomUserCount(): Int? {
        // Same single-value read: the first value of the repository's user-count Flow, or null.
        return dataSource.getChatRoomUserCount().firstOrNull()
    }

    override suspend fun getSharedPosts(
        charId: String,
        code: String,
        roomCode: String
    ): ServiceResult<SharedPostsPagingResult> {
        return try {
            val response = dataSource.getSharedPosts(charId)
            ServiceResult.Success(response)
        } catch (exception: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(exception))
        }
    }

    override suspend fun filterChatRooms(charId: String?): Flow<List<ChatRoom>> {
        // A direct pass-through of the repository Flow; errors are not mapped into ServiceResult.
        return dataSource.findChatRooms(charId)
    }
}
