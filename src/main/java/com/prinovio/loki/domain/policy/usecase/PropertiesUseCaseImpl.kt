/*
 * Reads Properties from the concrete PropertiesRepositoryImpl rather than an interface, and
 * returns the result as Success, or as a Failure built by errorHandler when anything is thrown.
 */
package com.prinovio.loki.domain.policy.usecase

import repositories.PropertiesRepositoryImpl
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.handler.ErrorHandler
import com.prinovio.loki.domain.policy.model.Properties

class PropertiesUseCaseImpl(
	private val propertiesRepository: PropertiesRepositoryImpl,
	private val errorHandler: ErrorHandler
) : PropertiesUseCase {

	override suspend fun getProperties(): ServiceResult<Properties> = try {
		ServiceResult.Success(propertiesRepository.fetchProperties())
	} catch (e: Throwable) {
		ServiceResult.Failure(errorHandler.toServiceError(e))
	}
}
