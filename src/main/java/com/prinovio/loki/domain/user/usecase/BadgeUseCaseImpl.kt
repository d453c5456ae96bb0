package com.prinovio.loki.domain.user.usecase

import com.prinovio.loki.domain.core.error.handler.ErrorHandler
import com.prinovio.loki.domain.user.model.BadgeInfo
import com.prinovio.loki.domain.user.repository.MeRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class BadgeUseCaseImpl (
    private val meRepository: MeRepository,
    private val errorHandler: ErrorHandler,
    private val context: CoroutineDispatcher
): BadgeUseCase {
    // The result of the call is not passed on; errors are only handed to the error handler.
    override suspend fun fetchBadgeInfo() {
        safeCall(errorHandler) {
            meRepository.refreshBadgeInfo()
        }
    }

    /**
     * Badge values come from the repository's badgeInfo; flowOn moves its upstream work onto the
     * injected dispatcher.
     */
    override fun observeBadgeInfo(): Flow<BadgeInfo> = meRepository.badgeInfo.flowOn(context)

}
