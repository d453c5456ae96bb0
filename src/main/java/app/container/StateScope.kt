package app.container

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * One intent's handle on a screen's state: it reads the current [state], replaces it through
 * reducers, and posts one-off side effects to the screen.
 */
class StateScope(
    private val stateFlow: MutableStateFlow<Any?>,
    private val sideEffects: SendChannel<Any?>,
) {
    /** The screen state as it is now. */
    val state: Any?
        get() = stateFlow.value

    /** Replaces the state with what [reducer] makes of a [StateContext] holding the current one. */
    fun reduce(reducer: (StateContext) -> Any?) {
        stateFlow.update { current -> reducer(StateUpdate(current)) }
    }

    /**
     * [reduce] under the name that the saved posts' reducers call (app.content.runAction,
     * emitSignal, collectSavedPosts): [reducer] reads the current state as its receiver.
     */
    fun update(reducer: StateContext.() -> Any?) = reduce(reducer)

    /** Sends a one-off effect (a navigation, a message) to the screen. */
    suspend fun postSideEffect(effect: Any?) {
        sideEffects.send(effect)
    }
}
