package com.prinovio.loki.domain.account.usecase

import com.google.gson.internal.e_2
import com.prinovio.loki.domain.core.Completion
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.handler.ErrorHandler

internal class SignOutUseCaseImpl(private val signOutService: e_2,
                                  private val handler: ErrorHandler
) : SignOutUseCase {
    /**
     * The value from B() is wrapped as Success, and every Throwable is mapped to a Failure, so
     * this never throws.
     */
    override suspend fun signOut(): ServiceResult<Completion> {
        return try {
            ServiceResult.Success(signOutService.B())
        } catch (e: Throwable) {
            ServiceResult.Failure(handler.toServiceError(e))
        }
    }
}
