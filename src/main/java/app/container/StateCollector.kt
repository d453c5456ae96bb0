package app.container

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * A typed handle on a screen's state of type [S]: reads the current [state], updates it, and
 * emits one-off side effects to the screen.
 */
class StateCollector<S>(
    private val stateFlow: MutableStateFlow<S>,
    private val sideEffects: SendChannel<Any?>,
) {
    /** The screen state as it is now. */
    val state: S
        get() = stateFlow.value

    /** Replaces the state with the copy that [block] makes of it. */
    fun update(block: S.() -> S) {
        stateFlow.update { current -> current.block() }
    }

    /**
     * Replaces the state with what [mapper], a function of one [StateContext] argument, makes of a
     * context holding the current state.
     */
    @Suppress("UNCHECKED_CAST")
    fun update(mapper: Function<Any?>) {
        val map = mapper as (StateContext) -> Any?
        stateFlow.update { current -> map(StateUpdate(current)) as S }
    }

    /** Sends a one-off effect (a navigation, a message) to the screen. */
    suspend fun emit(sideEffect: Any?) {
        sideEffects.send(sideEffect)
    }
}
