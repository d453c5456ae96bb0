/*
 * Fetches bottom modal content from a repository and reports the outcome as a ServiceResult
 * instead of throwing. Both methods follow the same pattern: call the repository, wrap the value
 * in Success, or map any Throwable through the error handler into Failure.
 */
package com.prinovio.loki.domain.contents.usecase

import com.prinovio.loki.domain.contents.repository.BottomModalsRepository
import com.prinovio.loki.domain.contents.model.BottomModal
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.handler.ErrorHandler

class BottomModalsUseCaseImpl(
    private val service: BottomModalsRepository,
    private val errorHandler: ErrorHandler
) : BottomModalsUseCase {
    override suspend fun getMarketingConsentOffer(): ServiceResult<BottomModal> {
        return try {
            val data = service.fetchMarketingModal()
            ServiceResult.Success(data)
        } catch (ex: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(ex))
        }
    }

    /**
     * The type argument is passed unchanged to the repository.
     */
    override suspend fun getAlarmMembershipConsentOffer(type: Int): ServiceResult<BottomModal> {
        return try {
            val data = service.fetchAlarmModals(type)
            ServiceResult.Success(data)
        } catch (ex: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(ex))
        }
    }
}
