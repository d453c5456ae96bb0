/*
 * Reloads the latest transactions and stores them as an immutable list in the view model state.
 * Loading content shows during the call, then idle or an error.
 */
package app.gacha2

import app.events.LoadingContent
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class ListReloadJob(
    private val viewModel: GachaViewModel
) {
    suspend fun CoroutineScope.invoke() {
        viewModel.setContent(LoadingContent)
        val result = viewModel.campaignUseCase.getList()
        if (result.isSuccess()) {
            val data = result.data
            // copy replaces only transactionsLatest and carries every other state field over
            // unchanged.
            viewModel.state3.update { state ->
                state.copy(
                    transactionsLatest = data.toImmutableList()
                )
            }
            viewModel.setIdle()
        }
        if (result is ServiceResult.Failure) {
            viewModel.setError(result)
        }
    }
}
