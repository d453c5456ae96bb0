package com.prinovio.loki.domain.policy.usecase

import com.google.android.gms.auth.api.signin.internal.g_2
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.handler.ErrorHandler

class NotifiableUseCaseImpl(
	private val notifiableSource: g_2,
	private val errorHandler: ErrorHandler
) : NotifiableUseCase {

	/**
	 * Wraps the result of notifiableSource.n() in Success; any Throwable it throws becomes a
	 * Failure, so callers never catch.
	 */
	override suspend fun getUpdateNotices(): ServiceResult<List<Notifiable>> =
		try {
			ServiceResult.Success(notifiableSource.n())
		} catch (e: Throwable) {
			ServiceResult.Failure(errorHandler.toServiceError(e))
		}
}
