/*
 * Passes a push token string to the push token repository, running that call inside safeCall with
 * the injected error handler and returning the resulting ServiceResult of Completion.
 */
package com.prinovio.loki.domain.user.usecase

import com.prinovio.loki.domain.core.Completion
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.handler.ErrorHandler
import com.prinovio.loki.domain.user.repository.PushTokenRepository

class PushTokenUseCaseImpl(
    private val pushTokenRepository: PushTokenRepository,
    private val errorHandler: ErrorHandler

): PushTokenUseCase {
    override suspend fun registerPushToken(token: String): ServiceResult<Completion> =
        safeCall(errorHandler) {
            pushTokenRepository.registerPushToken(token)
        }
}
