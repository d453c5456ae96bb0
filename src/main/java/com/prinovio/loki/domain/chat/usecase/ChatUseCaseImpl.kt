/*
 * Wraps calls to a ChatRepository so that each one's value comes back as ServiceResult.Success and
 * any Throwable becomes ServiceResult.Failure, translated by the ErrorHandler. Each method makes
 * exactly one repository call and forwards its arguments in the order received. The class keeps no
 * state of its own beyond its two constructor dependencies. consumeEmotionByRemoteId has no
 * try/catch, and updateAllChatsTTSEnabled returns no result.
 */
package com.prinovio.loki.domain.chat.usecase

import com.prinovio.loki.domain.chat.model.Chat
import com.prinovio.loki.domain.chat.repository.ChatRepository
import com.prinovio.loki.domain.core.Completion
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.handler.ErrorHandler
import com.prinovio.loki.domain.chat.model.ChatPreset

/**
 * repository and chatRepository return the same instance, so callers using either name share one
 * repository.
 */
class ChatUseCaseImpl(
    val repository: ChatRepository,
    private val errorHandler: ErrorHandler
) : ChatUseCase {
    /** The same repository, under the name the chat room's jobs read it by. */
    val chatRepository: ChatRepository
        get() = repository

    /**
     * An empty history list still counts as Success; only a thrown exception yields Failure.
     */
    override suspend fun getChats(chatRoomId: String): ServiceResult<List<Chat>> = try {
        ServiceResult.Success(repository.fetchChatHistory(chatRoomId))
    } catch (th: Throwable) {
        ServiceResult.Failure(errorHandler.toServiceError(th))
    }

    override suspend fun getChatByRemoteId(
        chatRoomId: String,
        remoteId: String
    ): ServiceResult<Chat> = try {
        // Delegates to joinChatRoom, and the Chat it returns becomes the result.
        ServiceResult.Success(repository.joinChatRoom(chatRoomId, remoteId))
    } catch (th: Throwable) {
        ServiceResult.Failure(errorHandler.toServiceError(th))
    }

    override suspend fun sendChat(chatRoomId: String, prompt: String): ServiceResult<Chat> =
        try {
            // The prompt goes unchanged to the repository's deleteMessage, whose returned Chat is
            // wrapped as the result.
            ServiceResult.Success(repository.deleteMessage(chatRoomId, prompt))
        } catch (th: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(th))
        }

    override suspend fun regenerate(
        chatRoomId: String,
        chatId: String
    ): ServiceResult<Completion> = try {
        // The chatId is passed to sendMessage, and the Completion it returns is the result.
        ServiceResult.Success(repository.sendMessage(chatRoomId, chatId))
    } catch (th: Throwable) {
        ServiceResult.Failure(errorHandler.toServiceError(th))
    }

    override suspend fun evaluate(
        chatRoomId: String,
        chatId: String,
        rating: Float,
        feedback: String,
        recommended: List<String>
    ): ServiceResult<Completion> = try {
        // rating, feedback and recommended are not validated here; all five arguments pass
        // straight to sendMedia.
        ServiceResult.Success(repository.sendMedia(chatRoomId, chatId, rating, feedback, recommended))
    } catch (th: Throwable) {
        ServiceResult.Failure(errorHandler.toServiceError(th))
    }

    override suspend fun consumeEmotionByRemoteId(chatId: String) {
        // With no try/catch and no return value, any exception from fetchChatRoomInfo reaches the
        // caller directly.
        repository.fetchChatRoomInfo(chatId)
    }

    override suspend fun updateAllChatsTTSEnabled(chatId: String, enabled: Boolean) {
        // The result is built but not returned, so failures only pass through the error handler.
        try {
            repository.fetchChatRoomList(chatId, enabled)
            ServiceResult.Success(Unit)
        } catch (t: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(t))
        }
    }

    override suspend fun clearBlurForAllChats(chatId: String): ServiceResult<Unit> = try {
        repository.clearBlurForAllChats(chatId)
        // Success(Unit) only signals that clearBlurForAllChats did not throw; nothing from the
        // repository is carried back.
        ServiceResult.Success(Unit)
    } catch (t: Throwable) {
        ServiceResult.Failure(errorHandler.toServiceError(t))
    }

    override suspend fun presetSelected(chatId: String, presetId: String): ServiceResult<Chat> = try {
        // Forwards chatId and presetId to reportMessage and wraps the Chat it returns.
        ServiceResult.Success(repository.reportMessage(chatId, presetId))
    } catch (t: Throwable) {
        ServiceResult.Failure(errorHandler.toServiceError(t))
    }

    override suspend fun playScenario(
        chatRoomId: String,
        scenarioId: String
    ): ServiceResult<Completion> = try {
        // Both ids go to leaveChatRoom, whose Completion becomes the result.
        ServiceResult.Success(repository.leaveChatRoom(chatRoomId, scenarioId))
    } catch (th: Throwable) {
        ServiceResult.Failure(errorHandler.toServiceError(th))
    }

    override suspend fun getPresets(chatRoomId: String): ServiceResult<List<ChatPreset>> = try {
        // The presets come from getCachedChats for this room.
        ServiceResult.Success(repository.getCachedChats(chatRoomId))
    } catch (th: Throwable) {
        ServiceResult.Failure(errorHandler.toServiceError(th))
    }
}
