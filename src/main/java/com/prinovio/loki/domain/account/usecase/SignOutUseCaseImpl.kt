/*
 * Runs sign-out through the sign-out repository and reports its Completion, or any thrown error
 * mapped by the handler, as a ServiceResult.
 */
package com.prinovio.loki.domain.account.usecase

import com.prinovio.loki.domain.account.repository.SignOutRepository
import com.prinovio.loki.domain.core.Completion
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.handler.ErrorHandler

class SignOutUseCaseImpl(private val signOutService: SignOutRepository,
                                  private val handler: ErrorHandler
) : SignOutUseCase {
    override suspend fun signOut(): ServiceResult<Completion> {
        return try {
            // Success holds exactly what the repository's signOut returns.
            ServiceResult.Success(signOutService.signOut())
        } catch (e: Throwable) {
            ServiceResult.Failure(handler.toServiceError(e))
        }
    }
}
