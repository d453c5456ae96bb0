/*
 * Fetches banners of one type from the repository and wraps the outcome in a ServiceResult, so
 * callers branch on Success or Failure rather than catching exceptions.
 */
package com.prinovio.loki.domain.policy.usecase

import com.prinovio.loki.domain.policy.repository.BannerRepository
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.handler.ErrorHandler
import com.prinovio.loki.domain.policy.model.Banner
import com.prinovio.loki.domain.policy.model.BannerType

class BannerUseCaseImpl(
	val repository: BannerRepository,
	val errorHandler: ErrorHandler
) :
	BannerUseCase {

	override suspend fun getBanner(type: BannerType): ServiceResult<List<Banner>> {
		return try {
			ServiceResult.Success(repository.fetchBanners(type))
		} catch (e: Throwable) {
			// Throwable, not only Exception, is caught here, and errorHandler decides what the
			// resulting error looks like.
			ServiceResult.Failure(errorHandler.toServiceError(e))
		}
	}
}
