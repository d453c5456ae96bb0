package com.prinovio.loki.domain.chat.usecase

import com.prinovio.loki.domain.chat.repository.ChatPersonaRepository
import com.prinovio.loki.domain.core.Completion
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.handler.ErrorHandler
import kotlin.coroutines.cancellation.CancellationException

class ChatPersonaUseCaseImpl(
    val personaService: ChatPersonaRepository,
    private val errorHandler: ErrorHandler,
) : ChatPersonaUseCase {

    override suspend fun resetHistory(
        chatPersonaId: String,
        withRapport: Boolean,
    ): ServiceResult<Completion> {
        // Exceptions from the repository, other than cancellation, come back as a Failure built by
        // errorHandler rather than being thrown. On success, the returned Completion is wrapped.
        return runCatching { personaService.resetHistoryWithRapport(chatPersonaId, withRapport) }
            .fold(
                onSuccess = {
                    ServiceResult.Success(it)
                },
                onFailure = { throwable ->
                    if (throwable is CancellationException) throw throwable
                    ServiceResult.Failure(errorHandler.toServiceError(throwable))
                }
            )
    }

    /** Clears the chat of the room [chatRoomId]; with [withRapport] the rapport goes too. */
    suspend fun clearChatHistory(chatRoomId: String, withRapport: Boolean) = resetHistory(chatRoomId, withRapport)
}
