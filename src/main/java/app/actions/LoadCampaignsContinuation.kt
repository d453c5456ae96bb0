/*
 * Loads the campaign collection into the screen state, then fetches the campaign only to send a
 * view analytics event. The two calls run one after the other in the caller's coroutine.
 */
package app.actions

import app.alert.toUiEffect
import app.analytics.event.ViewGachaCollection
import app.analytics2.TrackingManager
import app.events.ServerErrorFetchState
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import kotlinx.coroutines.flow.update

// region Continuation Function: Load Campaigns

internal suspend fun GachaCollectionViewModel.loadCampaigns() {
    // Retrieve the campaign collection.
    val collectionResult = campaignUseCase.getCampaignCollection()
    // On success, the counts and image URLs are copied in one update, and isCollectionLoaded
    // switches on the price list table.
    if (collectionResult.isSuccess()) {
        val collection = collectionResult.data
        _state.update { it.copy(
            totalItemCount = collection.totalItemCount,
            collectedItemCount = collection.collectedItemCount,
            backgroundImageUrl = collection.backgroundImageUrl,
            logoImageUrl = collection.logoImageUrl,
            isCollectionLoaded = true
        ) }
    }
    // A failure shows the server error state, but the campaign fetch below still runs.
    if (collectionResult is ServiceResult.Failure) {
        setContent(ServerErrorFetchState(collectionResult.toUiEffect()))
    }

    // Retrieve the gacha campaign.
    val campaignResult = campaignUseCase.getCampaign()
    if (campaignResult.isSuccess()) {
        val campaign = campaignResult.data
        // Send the analytics event.
        TrackingManager.dispatchEvent(
            ViewGachaCollection(campaign.campaignTitle, campaign.id),
            null
        )
    }
}

// endregion
