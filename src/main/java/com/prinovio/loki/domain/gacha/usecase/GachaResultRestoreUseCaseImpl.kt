/*
 * Restores the most recent draw result and fetches a draw option, and reports each outcome as a
 * ServiceResult. restoreGachaResult keeps two failures apart: if the read throws, the Throwable
 * goes through the ErrorHandler, and if the read returns null, the result is
 * ServiceError.NotFound. Callers can therefore tell a missing saved draw from a read error.
 * getMisaTraOption follows the same catch-and-wrap pattern.
 */
package com.prinovio.loki.domain.gacha.usecase

import app.chat.preferences.GachaResultRestoreRepositoryImpl
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.handler.ErrorHandler
import com.prinovio.loki.domain.core.error.model.ServiceError
import com.prinovio.loki.domain.gacha.model.MisaTraOption
import com.prinovio.loki.domain.gacha.model.GachaResult

class GachaResultRestoreUseCaseImpl(
    val gachaResultRepository: GachaResultRestoreRepositoryImpl,
    private val errorHandler: ErrorHandler,
) : GachaResultRestoreUseCase {

    override suspend fun restoreGachaResult(): ServiceResult<GachaResult> {
        // An exception thrown by this read becomes a Failure.
        val data = try {
            gachaResultRepository.getLastDrawResult()
        } catch (throwable: Throwable) {
            return ServiceResult.Failure(throwable.toServiceError(errorHandler))
        }
        // A null result means there is no stored draw, and it is reported as NotFound rather than
        // going through the error handler.
        return if (data != null) {
            try {
                ServiceResult.Success(
                    data = data
                )
            } catch (throwable: Throwable) {
                ServiceResult.Failure(throwable.toServiceError(errorHandler))
            }
        } else {
            ServiceResult.Failure(ServiceError.NotFound)
        }
    }

    /**
     * The drawId argument is passed to the repository as optionId.
     */
    override suspend fun getMisaTraOption(drawId: String): ServiceResult<MisaTraOption> {
        return try {
            ServiceResult.Success(
                data = gachaResultRepository.getDrawOption(
                    optionId = drawId
                )
            )
        } catch (throwable: Throwable) {
            ServiceResult.Failure(throwable.toServiceError(errorHandler))
        }
    }

}
