/*
 * Turns a repository call into a ServiceResult, so callers receive failures as values rather than
 * exceptions.
 */
package com.prinovio.loki.domain.contents.usecase

import com.prinovio.loki.domain.contents.repository.AlarmsRepository
import com.prinovio.loki.domain.core.Completion
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.handler.ErrorHandler

class AlarmsUseCaseImpl(
    private val service: AlarmsRepository,
    private val errorHandler: ErrorHandler,
) : AlarmsUseCase {
    /**
     * Any Throwable from the repository becomes a Failure carrying the error handler's
     * translation; otherwise the returned Completion is wrapped in Success.
     */
    override suspend fun purchaseTtsProduct(productId: Int): ServiceResult<Completion> = try {
        val completion = service.deleteChatTextToSpeech(productId)
        ServiceResult.Success(completion)
    } catch (ex: Throwable) {
        ServiceResult.Failure(errorHandler.toServiceError(ex))
    }
}
