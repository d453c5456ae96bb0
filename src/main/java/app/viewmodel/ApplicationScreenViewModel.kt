/*
 * Holds a screen's DefaultState in a private MutableStateFlow and exposes it read-only as uiState.
 * Each setter replaces either actionState or fetchState through update, so concurrent calls do not
 * overwrite each other's change. Failures go through toUiEffect before they are stored. An
 * EventBus for ViewEvents lives beside the state and is cleared in onCleared.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.alert.toUiEffect
import app.bus.EventBus
import app.events.Action
import app.events.ActionDone
import app.events.ActionState
import app.events.DefaultState
import app.events.FetchState
import app.events.LikeEvent
import app.events.ServerErrorAction
import app.events.ServerErrorFetchState
import app.view.ViewEvent
import com.prinovio.loki.domain.core.ServiceResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

open class ApplicationScreenViewModel(application: Application) : AndroidViewModel(application) {
    val eventBus: EventBus<ViewEvent> = EventBus(0)

    private val state: MutableStateFlow<DefaultState> = MutableStateFlow(DefaultState())
    /**
     * Upstream collection stays active for 5 seconds after the last subscriber leaves. Until the
     * first emission, collectors see a fresh DefaultState.
     */
    val uiState: StateFlow<DefaultState> = state.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000L),
        initialValue = DefaultState()
    )

    /**
     * Loading is recorded as the LikeEvent action state.
     */
    fun setLoading() = setState(LikeEvent)

    fun setSuccess(action: Action) = state.update { current ->
        current.copy(actionState = ActionDone(action))
    }

    fun setFailure(failure: ServiceResult.Failure) =
        state.update { current ->
            current.copy(actionState = ServerErrorAction(failure.toUiEffect()))
        }

    fun setState(actionState: ActionState) = state.update { current ->
        current.copy(actionState = actionState)
    }

    fun setError(failure: ServiceResult.Failure) = state.update { current ->
        current.copy(fetchState = ServerErrorFetchState(failure.toUiEffect()))
    }

    fun setContent(fetchState: FetchState) = state.update { current ->
        current.copy(fetchState = fetchState)
    }

    /**
     * Final, so subclasses cannot skip clearing the event bus.
     */
    final override fun onCleared() {
        super.onCleared()
        eventBus.clear()
    }
}
