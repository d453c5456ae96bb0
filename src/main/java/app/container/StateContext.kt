package app.container

/**
 * What a state mapper reads: the screen state at the moment the mapper runs.
 */
open class StateContext(@JvmField val state: Any?)

/**
 * The context that the state holders hand to a reducer: the screen state at the moment it runs,
 * under the name the Java reducers (alarm/tts) cast it to.
 */
class StateUpdate(state: Any?) : StateContext(state)
