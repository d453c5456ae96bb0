package app.actions

import app.alert.toUiEffect
import app.events.ServerErrorFetchState
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import kotlinx.coroutines.flow.update

// region Continuation Function: Load Collection Items

internal suspend fun GachaCollectionViewModel.loadCollectionItems() {
    // Check if there are already cached gacha items and the refresh flag is set.
    if (cache.gachas != null && screenState.value.isRefreshed) {
        // Shows the cached list at once; the fallback covers the cache being cleared after the
        // null check.
        _state.update { it.copy(drawOptions = cache.gachas ?: emptyList()) }
    }
    // The request always runs, replacing the cached list on success.
    val result = campaignUseCase.getCampaignGachaList()
    if (result.isSuccess()) {
        val drawOptions = result.data
        _state.update { it.copy(drawOptions = drawOptions) }
        setIdle()
        cache.gachas = drawOptions // Cache the result.
    }
    if (result is ServiceResult.Failure) {
        setContent(ServerErrorFetchState(result.toUiEffect()))
    }
}
// endregion
