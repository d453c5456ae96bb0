/*
 * Wraps the electrics repository for chat-room screens: each call forwards to the repository and
 * returns its value as a success. Anything thrown becomes a failure built by the shared error
 * handler.
 */
package com.prinovio.loki.domain.monetize.usecase

import com.prinovio.loki.domain.monetize.model.Electric
import com.prinovio.loki.domain.monetize.repository.ElectricsRepository
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.handler.ErrorHandler
import com.prinovio.loki.domain.monetize.model.ChargedElectric

class ChatRoomElectricUseCaseImpl(
    private val dataSource: ElectricsRepository,
    private val errorHandler: ErrorHandler
) : ChatRoomElectricUseCase {
    /**
     * Amount and characterId go to the repository unchanged as strings, with no parsing or checks
     * here, so bad input shows up only as a Failure from the repository error.
     */
    override suspend fun chargeElectrics(amount: String, characterId: String): ServiceResult<ChargedElectric> = try {
        ServiceResult.Success(dataSource.chargeElectrics(amount, characterId))
    } catch (t: Throwable) {
        ServiceResult.Failure(errorHandler.toServiceError(t))
    }

    /**
     * The repository's list is returned as is, so an empty list is still a Success.
     */
    override suspend fun getElectrics(): ServiceResult<List<Electric>> = try {
        ServiceResult.Success(dataSource.getElectrics())
    } catch (t: Throwable) {
        ServiceResult.Failure(errorHandler.toServiceError(t))
    }
}
