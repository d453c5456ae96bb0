/*
 * Fetches one page of electric history filtered by type and value, passing all three strings to
 * the repository. It returns a success, or a failure built by the error handler when the call
 * throws.
 */
package com.prinovio.loki.domain.monetize.usecase

import com.prinovio.loki.domain.monetize.repository.ElectricsRepository
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.handler.ErrorHandler
import com.prinovio.loki.domain.monetize.model.ElectricHistoryResult

class ElectricsUseCaseImpl(
    private val dataSource: ElectricsRepository,
    private val errorHandler: ErrorHandler
) : ElectricsUseCase {

    override suspend fun getElectricHistory(
        type: String,
        value: String,
        pageCursor: String
    ): ServiceResult<ElectricHistoryResult> {
        // Every Throwable is caught, not just network errors, so callers handle failures through
        // the result instead of catching them.
        return try {
            ServiceResult.Success(dataSource.getElectricHistory(type, value, pageCursor))
        } catch (t: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(t))
        }
    }
}
