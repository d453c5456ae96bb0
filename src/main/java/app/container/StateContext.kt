package app.container

/**
 * What a state mapper reads: the screen state at the moment the mapper runs.
 */
open class StateContext(@JvmField val state: Any?)
