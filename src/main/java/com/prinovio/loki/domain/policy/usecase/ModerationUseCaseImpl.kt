/*
 * Runs nickname and username moderation through the repository, and each method returns a
 * ServiceResult of Completion. The repository's Completion becomes Success, and any Throwable is
 * mapped by errorHandler to Failure.
 */
package com.prinovio.loki.domain.policy.usecase

import com.prinovio.loki.domain.policy.repository.ModerationRepository
import com.prinovio.loki.domain.core.Completion
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.handler.ErrorHandler

class ModerationUseCaseImpl(
	private val moderationRepository: ModerationRepository,
	private val errorHandler: ErrorHandler
) : ModerationUseCase {

	override suspend fun moderateNickname(nickname: String): ServiceResult<Completion> {
		return try {
			ServiceResult.Success(moderationRepository.moderateNickname(nickname))
		} catch (e: Throwable) {
			ServiceResult.Failure(errorHandler.toServiceError(e))
		}
	}

	/**
	 * Mirrors moderateNickname but calls the username check; the two methods share no state.
	 */
	override suspend fun moderateUsername(username: String): ServiceResult<Completion> {
		return try {
			ServiceResult.Success(moderationRepository.moderateUsername(username))
		} catch (e: Throwable) {
			ServiceResult.Failure(errorHandler.toServiceError(e))
		}
	}
}
