/*
 * Turns the repository's feed fetch into a ServiceResult, so callers of getFeed branch on Success
 * or Failure rather than catching exceptions.
 */
package com.prinovio.loki.domain.contents.usecase

import com.prinovio.loki.domain.contents.model.FeedResult
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.handler.ErrorHandler
import com.prinovio.loki.domain.contents.repository.FeedRepository

class FeedUseCaseImpl(
    private val feedRepository: FeedRepository,
    private val errorHandler: ErrorHandler,
) : FeedUseCase {
    /**
     * type and key pass through unchanged to fetchFeeds.
     */
    override suspend fun getFeed(type: String, key: String): ServiceResult<FeedResult> = try {
        ServiceResult.Success(feedRepository.fetchFeeds(type, key))
    } catch (t: Throwable) {
        ServiceResult.Failure(errorHandler.toServiceError(t))
    }
}
