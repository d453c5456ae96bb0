/*
 * Retrieves the Terms model through termsRepository.getTerms() and returns it as
 * ServiceResult.Success; any Throwable is caught and turned into a Failure by errorHandler, so
 * callers never need a try block.
 */
package com.prinovio.loki.domain.policy.usecase

import com.prinovio.loki.domain.policy.repository.TermsRepository
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.handler.ErrorHandler
import com.prinovio.loki.domain.policy.model.Terms

class TermsUseCaseImpl(
	private val termsRepository: TermsRepository,
	private val errorHandler: ErrorHandler
) : TermsUseCase {

	override suspend fun getTerms(): ServiceResult<Terms> = try {
		ServiceResult.Success(termsRepository.getTerms())
	} catch (e: Throwable) {
		ServiceResult.Failure(errorHandler.toServiceError(e))
	}
}
