/*
 * Loads the Enums model from its repository and reports the outcome as a ServiceResult; anything
 * thrown is converted by errorHandler into a Failure rather than propagating.
 */
package com.prinovio.loki.domain.policy.usecase

import com.prinovio.loki.domain.policy.repository.EnumsRepository
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.handler.ErrorHandler
import com.prinovio.loki.domain.policy.model.Enums

class EnumsUseCaseImpl(
	private val enumsRepository: EnumsRepository,
	private val errorHandler: ErrorHandler
) : EnumsUseCase {

	override suspend fun getEnums(): ServiceResult<Enums> {
		return try {
			ServiceResult.Success(enumsRepository.fetchEnums())
		} catch (e: Throwable) {
			ServiceResult.Failure(errorHandler.toServiceError(e))
		}
	}
}
