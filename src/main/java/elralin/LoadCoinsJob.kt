/*
 * Fetches the user's coins and, only on success, copies the coin amount into the screen state's
 * gems field; the result is returned unchanged for callers.
 */
package elralin

import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import com.prinovio.loki.domain.user.model.Coin
import kotlinx.coroutines.flow.update

suspend fun LoadCoinsJob(stateViewModel: StoreViewModel): ServiceResult<Coin> {
    val coins = stateViewModel.meUseCase.getMyCoins()
    if (coins.isSuccess()) {
        val coin = coins.data
        stateViewModel.stateFlow.update { curState ->
            curState.copy(gems = coin.amount)
        }
    }
    return coins
}
