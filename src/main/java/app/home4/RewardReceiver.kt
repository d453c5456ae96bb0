/*
 * Claims today's daily reward and, on success, reports a BonusReceived event with the earned coin
 * count. A failed claim produces no event.
 */
package app.home4

import id.BonusReceived
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import kotlinx.coroutines.CoroutineScope

internal suspend fun RewardReceiver(scope: CoroutineScope, viewModel: HomeViewModel) {
val result = viewModel.dailyBonusUseCase.receiveDailyReward()
if (!result.isSuccess) {
} else {
val data = (result as ServiceResult.Success).data
viewModel.setSuccess(BonusReceived(data.coinEarned))
}
}
