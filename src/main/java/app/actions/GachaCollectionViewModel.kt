package app.actions

import androidx.lifecycle.viewModelScope
import app.gacha.update.GachaListUpdater
import app.events.ActionState
import app.state.StateHolder
import app.viewmodel.ScreenViewModel
import com.prinovio.loki.domain.gacha.usecase.GachaCampaignUseCaseImpl
import com.prinovio.loki.feature.gacha.collection.intent.GachaCollectionIntent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

// region Class: GachaCollectionViewModel
class GachaCollectionViewModel(
    val cache: GachaListUpdater,
    val campaignUseCase: GachaCampaignUseCaseImpl
) : ScreenViewModel() {
    // Mutable state flow holding the entire gacha collection state.
    val _state = MutableStateFlow(StateHolder())

    // Public read-only StateFlow exposed to Compose.
    val screenState: StateFlow<StateHolder> = _state.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = StateHolder()
    )

    /** Posts a one-shot action state (leaving the screen, for example) to the screen's state. */
    fun sendEvent(event: ActionState) = setState(event)

    /** Handles the screen's [intent] ([handleIntent]) in the view model's scope. */
    fun onBaseIntent(intent: GachaCollectionIntent) {
        viewModelScope.launch { handleIntent(intent) }
    }
}
