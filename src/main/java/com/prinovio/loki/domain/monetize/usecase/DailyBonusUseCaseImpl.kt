/*
 * Exposes the daily reward flow as two results: a read of the current reward info and a call that
 * claims the reward. Both forward to the repository and map any thrown error to a failure through
 * the error handler. This class keeps no state, so nothing here makes callers read before
 * claiming.
 */
package com.prinovio.loki.domain.monetize.usecase

import com.prinovio.loki.domain.monetize.repository.DailyRewardRepository
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.handler.ErrorHandler
import com.prinovio.loki.domain.monetize.model.DailyRewardsInfo
import com.prinovio.loki.domain.monetize.model.RewardReceiveResult

class DailyBonusUseCaseImpl(
    private val dataSource: DailyRewardRepository,
    private val errorHandler: ErrorHandler
) : DailyBonusUseCase {

    override suspend fun getDailyRewardsInfo(): ServiceResult<DailyRewardsInfo> {
        return try {
            ServiceResult.Success(dataSource.getDailyReward())
        } catch (t: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(t))
        }
    }

    /**
     * The claim goes through the repository's post call, and no check here blocks a repeated
     * claim.
     */
    override suspend fun receiveDailyReward(): ServiceResult<RewardReceiveResult> {
        return try {
            ServiceResult.Success(dataSource.postDailyReward())
        } catch (t: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(t))
        }
    }
}
