/*
 * Logs in with an ID token through the login repository and hands the outcome back as a
 * ServiceResult, so callers get failures as values.
 */
package com.prinovio.loki.domain.account.usecase

import com.prinovio.loki.domain.account.model.LoginResult
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.handler.ErrorHandler
import com.prinovio.loki.domain.account.repository.LoginRepository

internal class LoginUseCaseImpl(
    private val loginService: LoginRepository,
    private val errorHandler: ErrorHandler,
) : LoginUseCase {
    override suspend fun login(idToken: String): ServiceResult<LoginResult> {
        return try {
            ServiceResult.Success(loginService.loginWithIdToken(idToken))
        } catch (e: Throwable) {
            // Any Throwable from the repository becomes a Failure whose payload is whatever the
            // error handler builds.
            ServiceResult.Failure(errorHandler.toServiceError(e))
        }
    }
}
