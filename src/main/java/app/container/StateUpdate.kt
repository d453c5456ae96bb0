package app.container

/**
 * The context that the state holders hand to a reducer: the screen state at the moment it runs,
 * under the name the Java reducers (alarm/tts) cast it to.
 */
class StateUpdate(state: Any?) : StateContext(state)
