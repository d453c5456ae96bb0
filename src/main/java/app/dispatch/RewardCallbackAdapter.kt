package app.dispatch

import com.prinovio.loki.domain.monetize.model.DailyRewardsInfo
import com.prinovio.loki.domain.monetize.model.RewardReceiveResult

/**
 * The daily reward's remote calls under the name that their suspend frames (app/flow
 * FetchContinuation, MergeContinuation) give their owner; the daily reward repository implements it.
 */
interface RewardCallbackAdapter {
    suspend fun getDailyReward(): DailyRewardsInfo

    suspend fun postDailyReward(): RewardReceiveResult
}
