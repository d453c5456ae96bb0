/*
 * Fetches the user's coin balance once and writes its value into coinsFlow; on a non-success
 * result the previous balance, initially 0, stays as it was.
 */
package app.profile

import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import com.prinovio.loki.domain.user.model.Coin

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class LoadCoinsJob(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val d = viewModel.meUseCase
        val serviceResult = d.getMyCoins()
        if (serviceResult.isSuccess()) {
            val result2 = serviceResult as ServiceResult.Success<*>
            val coin = result2.data as Coin
            viewModel.coinsFlow.update { coin.value }
        }
    }
}
