package com.prinovio.loki.domain.policy.usecase

import com.prinovio.loki.domain.policy.model.UpdateNotice as Notifiable
import com.prinovio.loki.domain.policy.repository.NotifiableRepository
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.handler.ErrorHandler

class NotifiableUseCaseImpl(
	private val notifiableSource: NotifiableRepository,
	private val errorHandler: ErrorHandler
) : NotifiableUseCase {

	/**
	 * Wraps the result of notifiableSource.getUpdateNotices() in Success; any Throwable it throws becomes a
	 * Failure, so callers never catch.
	 */
	override suspend fun getUpdateNotices(): ServiceResult<List<Notifiable>> =
		try {
			ServiceResult.Success(notifiableSource.getUpdateNotices())
		} catch (e: Throwable) {
			ServiceResult.Failure(errorHandler.toServiceError(e))
		}
}
