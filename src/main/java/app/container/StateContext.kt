package app.container

/**
 * What a state mapper reads: the screen state at the moment the mapper runs.
 */
class StateContext(val state: Any?)
