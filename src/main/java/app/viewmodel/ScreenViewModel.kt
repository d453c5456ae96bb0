/*
 * Same state holder as the Application-based view model, built on a plain ViewModel. It adds
 * setIdle, which resets fetchState to Idle, and sendEvent, which posts a ViewEvent to the bus.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.alert.toUiEffect
import app.bus.EventBus
import app.events.Action
import app.events.ActionDone
import app.events.ActionState
import app.events.DefaultState
import app.events.FetchState
import app.events.Idle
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

open class ScreenViewModel : ViewModel() {
    val eventBus: EventBus<ViewEvent> = EventBus(0)

    private val state: MutableStateFlow<DefaultState> = MutableStateFlow(DefaultState())
    /**
     * Keeps collecting for 5 seconds after the last subscriber leaves. Until then, new collectors
     * start from a fresh DefaultState.
     */
    val uiState: StateFlow<DefaultState> = state.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000L),
        initialValue = DefaultState()
    )

    fun setLoading() = setState(LikeEvent)
    fun setIdle() = setContent(Idle)

    /**
     * Events go to the bus and are never written into uiState.
     */
    fun sendEvent(event: ViewEvent) {
        eventBus.post(event)
    }

    /**
     * setSuccess and setFailure change only actionState and leave fetchState as it was.
     */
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

    /**
     * The failure is stored in fetchState rather than actionState, so a failed load and a failed
     * action can be held at once.
     */
    fun setError(failure: ServiceResult.Failure) = state.update { current ->
        current.copy(fetchState = ServerErrorFetchState(failure.toUiEffect()))
    }

    fun setContent(fetchState: FetchState) = state.update { current ->
        current.copy(fetchState = fetchState)
    }

    /**
     * Final, so a subclass cannot override this and skip clearing the event bus.
     */
    final override fun onCleared() {
        super.onCleared()
        eventBus.clear()
    }
}
