/*
 * Wraps the coin history lookup in a ServiceResult, passing type and page cursor to a concrete
 * coins repository and mapping any thrown error to a failure.
 */
package com.prinovio.loki.domain.monetize.usecase

import repositories.CoinsRepositoryImpl
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.handler.ErrorHandler
import com.prinovio.loki.domain.monetize.model.CoinHistoryResult

class CoinsUseCaseImpl(
    private val dataSource: CoinsRepositoryImpl,
    private val errorHandler: ErrorHandler
) : CoinsUseCase {

    override suspend fun getCoinHistory(
        type: String,
        pageCursor: String
    ): ServiceResult<CoinHistoryResult> {
        // No paging state is kept here, so callers must pass the cursor for each page themselves.
        return try {
            ServiceResult.Success(dataSource.fetchCoinHistory(type, pageCursor))
        } catch (t: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(t))
        }
    }
}
