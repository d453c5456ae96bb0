/*
 * Asks the event tracker for a user-daily-reward ad and swallows any exception the request throws.
 */
package app.home4

import com.prinovio.loki.domain.monetize.model.AdsType
import kotlinx.coroutines.CoroutineScope

internal suspend fun UserDailyRewardAdLoader(scope: CoroutineScope, viewModel: HomeViewModel) {
runCatching {
viewModel.eventTracker.requestReward(AdsType.USER_DAILY_REWARD, null)
}
}
