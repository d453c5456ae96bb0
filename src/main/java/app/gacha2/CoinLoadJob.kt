/*
 * Fetches the user's coin balance, writes its amount into the view model state and returns to
 * idle. Unlike the campaign, option, item, list and user jobs, it reports a failure as a server
 * error event instead of calling setError.
 */
package app.gacha2

import app.alert.toUiEffect
import app.gacha.amount
import app.events.LoadingContent
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import com.prinovio.loki.domain.user.model.Coin
import app.events.ServerErrorAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Also called from MisaTraJob after a draw, so this load also sets loading and idle content
 * there.
 */
class CoinLoadJob(
    private val viewModel: GachaViewModel
) {
    suspend fun CoroutineScope.invoke() {
        viewModel.setContent(LoadingContent)
        val result = viewModel.userUseCase.getCoin()
        if (result.isSuccess()) {
            val data = result.data as Coin
            viewModel.state3.update { state ->
                state.copy(
                    currentCoin = data.amount
                )
            }
            viewModel.setIdle()
        }
        // setIdle runs only on success, so this path does not itself clear the loading content set
        // at the start.
        if (result is ServiceResult.Failure) {
            viewModel.sendEvent(ServerErrorAction(result.toUiEffect()))
        }
    }
}
