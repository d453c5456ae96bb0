/*
 * Exposes the stored login session as a stream of results and lets callers save or clear it. Each
 * repository call is wrapped so that errors come back as ServiceResult failures rather than
 * exceptions.
 */
package com.prinovio.loki.domain.account.usecase

import com.prinovio.loki.domain.account.model.Session
import com.prinovio.loki.domain.account.repository.SessionRepository
import com.prinovio.loki.domain.core.Completion
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.asResult
import com.prinovio.loki.domain.core.error.handler.ErrorHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flowOn

class SessionUseCaseImpl(
    private val sessionRepository: SessionRepository,
    private val errorHandler: ErrorHandler,
    private val dispatcher: CoroutineDispatcher
) : SessionUseCase {
    /**
     * The repository's login-state flow is passed through asResult with the error handler; flowOn
     * moves only that upstream work onto the injected dispatcher.
     */
    override fun observeSession(): ResultFlow<Session?> =
        sessionRepository.observeLoginState()
            .asResult(errorHandler)
            .flowOn(dispatcher)

    /**
     * There is no dispatcher switch here, so the repository call runs in the caller's coroutine
     * context.
     */
    override suspend fun removeSession(): ServiceResult<Completion> {
        return try {
            ServiceResult.Success(sessionRepository.clearSession())
        } catch (e: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(e))
        }
    }

    /**
     * The session is passed to the repository unchanged and no validation is done.
     */
    override suspend fun saveSession(session: Session): ServiceResult<Completion> {
        return try {
            ServiceResult.Success(sessionRepository.saveSession(session))
        } catch (e: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(e))
        }
    }
}
