package repositories

import app.network.unwrap
import app.dispatch.RewardCallbackAdapter
import com.prinovio.loki.data.core.network.MeApi
import com.prinovio.loki.domain.monetize.model.DailyRewardsInfo
import com.prinovio.loki.domain.monetize.model.RewardReceiveResult
import com.prinovio.loki.domain.monetize.repository.CoinsRepository
import com.prinovio.loki.domain.monetize.repository.DailyRewardRepository
import com.prinovio.loki.domain.policy.model.Terms
import com.prinovio.loki.domain.policy.repository.TermsRepository
import com.prinovio.loki.domain.monetize.model.CoinHistoryResult

/** The terms the user has agreed to, read from [MeApi]. */
class TermsRepositoryImpl(private val api: MeApi) : TermsRepository {

    override suspend fun getTerms(): Terms = api.getTerms().unwrap().toDomain()
}

/** The user's daily reward: today's state and receiving it, through [MeApi]. */
class DailyRewardRepositoryImpl(private val api: MeApi) : DailyRewardRepository, RewardCallbackAdapter {

    override suspend fun getDailyReward(): DailyRewardsInfo = api.getDailyReward().unwrap().toDomain()

    override suspend fun postDailyReward(): RewardReceiveResult = api.postDailyReward().unwrap().toDomain()
}

/** The user's coins: the pages of the coin history, through [MeApi]. */
class CoinsRepositoryImpl(private val api: MeApi) : CoinsRepository {

    /** [type] is the page to read and [pageCursor] the number of items on it. */
    suspend fun fetchCoinHistory(type: String?, pageCursor: String?): CoinHistoryResult =
        api.getCoinHistory(type, pageCursor).unwrap().toDomain()
}
