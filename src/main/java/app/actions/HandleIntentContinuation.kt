/*
 * Turns each GachaCollectionIntent into a state change. Load fans out into three loads, and Retry
 * reopens the dialog and reloads. The other intents flip one flag in _state, call the base state
 * setters, or post a navigation action.
 */
package app.actions

import androidx.lifecycle.viewModelScope
import app.destination.NavigationTarget
import app.events.ActionDone
import app.events.FetchState
import com.prinovio.loki.feature.gacha.collection.intent.GachaCollectionIntent
import com.prinovio.loki.feature.gacha.collection.intent.SubmitIntent
import com.prinovio.loki.feature.gacha.collection.intent.TapIntent
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// region Continuation Function: Handle Intent
internal suspend fun GachaCollectionViewModel.handleIntent(intent: GachaCollectionIntent) {
    when (intent) {
        GachaCollectionIntent.Load -> {
            // Each load runs in its own coroutine, so handleIntent returns at once and the three
            // loads run concurrently, each writing its own fields.
            viewModelScope.launch { loadCampaigns() }
            viewModelScope.launch { loadCollectionItems() }
            viewModelScope.launch { loadMileage() }
        }
        TapIntent -> setLoading()
        SubmitIntent -> setIdle()
        // Retry opens the dialog, resets the fetch state and starts the loads again.
        GachaCollectionIntent.Retry -> {
            _state.update { it.copy(showDialog = true) }
            setContent(FetchState.Loading)
            handleIntent(GachaCollectionIntent.Load)
        }
        // loadCollectionItems reads this flag to decide whether cached draw options are shown
        // before the fresh list arrives.
        GachaCollectionIntent.Refresh -> _state.update { it.copy(isRefreshed = true) }
        GachaCollectionIntent.Cancel -> sendEvent(ActionDone(NavigationTarget))
        GachaCollectionIntent.Dismiss -> _state.update { it.copy(showDialog = false) }
    }
}
// endregion
