/*
 * Wraps the repository's gacha draw and purchase calls so that each either returns a success
 * holding the repository's value or, if anything is thrown, a failure built by the error handler.
 */
package com.prinovio.loki.domain.gacha.usecase

import com.prinovio.loki.domain.gacha.repository.GachaTransactionRepository
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.handler.ErrorHandler
import com.prinovio.loki.domain.gacha.model.Gacha
import com.prinovio.loki.domain.gacha.model.GachaResult

class GachaTransactionUseCaseImpl(
    private val transactionService: GachaTransactionRepository,
    private val errorHandler: ErrorHandler
) : GachaTransactionUseCase {

    override suspend fun drawGacha(gachaId: String): ServiceResult<GachaResult> {
        return try {
            // Any throwable from the repository skips the success line and lands in the catch
            // below.
            val result = transactionService.draw(gachaId)
            ServiceResult.Success(result)
        } catch (e: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(e))
        }
    }

    /**
     * Same pattern as drawGacha; only the repository call and the result type differ.
     */
    override suspend fun purchaseGacha(gachaId: String): ServiceResult<Gacha> {
        return try {
            val result = transactionService.purchase(gachaId)
            ServiceResult.Success(result)
        } catch (e: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(e))
        }
    }
}
