/*
 * Loads the gacha items and hands them to the view model's list updater rather than writing state
 * directly. Loading content shows first, then idle or an error.
 */
package app.gacha2

import app.events.LoadingContent
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import kotlinx.coroutines.CoroutineScope

class ItemsLoadJob(
    private val viewModel: GachaViewModel
) {
    suspend fun CoroutineScope.invoke() {
        viewModel.setContent(LoadingContent)
        val result = viewModel.campaignUseCase.getItems()
        if (result.isSuccess()) {
            val data = result.data
            viewModel.listUpdater.setGachas(data)
            viewModel.setIdle()
        }
        if (result is ServiceResult.Failure) {
            viewModel.setError(result)
        }
    }
}
