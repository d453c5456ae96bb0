/*
 * Runs logout through the logout repository and wraps its Completion in a ServiceResult, turning
 * thrown errors into Failure values.
 */
package com.prinovio.loki.domain.account.usecase

import com.prinovio.loki.domain.account.repository.LogoutRepository
import com.prinovio.loki.domain.core.Completion
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.handler.ErrorHandler

/**
 * The error handler comes first and the repository second, the reverse of the other use cases
 * here.
 */
class LogoutUseCaseImpl(private val handler: ErrorHandler,
                        private val logoutService: LogoutRepository,
) : LogoutUseCase {
    override suspend fun logout(): ServiceResult<Completion> {
        return try {
            ServiceResult.Success(logoutService.logout())
        } catch (e: Throwable) {
            ServiceResult.Failure(handler.toServiceError(e))
        }
    }
}
