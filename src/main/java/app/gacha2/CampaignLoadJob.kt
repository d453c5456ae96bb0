/*
 * Loads the gacha campaign through the view model's use case. It shows loading content first, then
 * stores the campaign in state and returns to idle, or hands a failure to setError.
 */
package app.gacha2

import app.events.LoadingContent
import app.analytics2.TrackingManager
import app.analytics.event.ViewGachaTab
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import com.prinovio.loki.domain.gacha.model.GachaCampaign
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class CampaignLoadJob(
    private val viewModel: GachaViewModel
) {
    suspend fun CoroutineScope.invoke() {
        viewModel.setContent(LoadingContent)
        val result = viewModel.campaignUseCase.getCampaign()
        if (result.isSuccess()) {
            val data = result.data as GachaCampaign
            viewModel.state3.update { state ->
                state.copy(
                    campaign = data
                )
            }
            // The view event goes out only after the campaign is stored in state, and it carries
            // that campaign's name and id.
            TrackingManager.dispatchEvent(ViewGachaTab(data.name, data.id), null)
            viewModel.setIdle()
        }
        if (result is ServiceResult.Failure) {
            viewModel.setError(result)
        }
    }
}
