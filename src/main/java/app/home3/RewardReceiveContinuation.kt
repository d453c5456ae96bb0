/*
 * Claims the daily reward through dailyBonusUseCase in viewModelScope and, on success, sends a
 * BonusReceived event carrying the coins earned; a failure sends no event.
 */
package app.home3

import androidx.lifecycle.viewModelScope
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import com.prinovio.loki.domain.monetize.model.RewardReceiveResult
import events.DailyBonusModalEvent
import kotlinx.coroutines.launch

fun HomeViewModel.receive() {
        viewModelScope.launch {
            val result = dailyBonusUseCase.receiveDailyReward()

            if (result.isSuccess) {
                val data = (result as ServiceResult.Success<RewardReceiveResult>).data
                sendEvent(DailyBonusModalEvent.BonusReceived(data.coinEarned))
            }
        }
    }
