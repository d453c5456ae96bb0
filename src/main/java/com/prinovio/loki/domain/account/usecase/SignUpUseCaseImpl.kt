/*
 * Signs up a user by handle and details through the sign-up repository, wrapping the result or any
 * thrown error in a ServiceResult.
 */
package com.prinovio.loki.domain.account.usecase

import com.prinovio.loki.domain.account.model.SignUpInfo
import com.prinovio.loki.domain.account.model.SignUpResult
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.handler.ErrorHandler
import repositories.SignUpRepositoryImpl

/**
 * The constructor takes the concrete SignUpRepositoryImpl rather than an interface, so tests must
 * supply that class.
 */
internal class SignUpUseCaseImpl(private val signUpService: SignUpRepositoryImpl,
                                 private val errorHandler: ErrorHandler) : SignUpUseCase {
    override suspend fun signUp(handle: String, info: SignUpInfo): ServiceResult<SignUpResult> {
        return try {
            // Handle and info are passed through unchanged, with no checks at this layer.
            ServiceResult.Success(signUpService.signUp(handle, info))
        } catch (e: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(e))
        }
    }
}
