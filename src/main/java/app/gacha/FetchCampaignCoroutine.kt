/*
 * Loads the campaign and, on success, keeps it on the view model and mirrors it into the UI state;
 * a failed load leaves both unchanged.
 */
package app.gacha

import com.prinovio.loki.domain.core.isSuccess
import kotlinx.coroutines.flow.update

suspend fun MisaTraViewModel.fetchCampaign() {
        val result = campaignUseCase.getCampaign()
        if (result.isSuccess()) {
            campaign = result.data
            uiState2.update {
                it.copy(campaign = campaign)
            }
        }
    }
