package app.container

/** The state that a reducer is handed (the screen's current state), as the compiled reducers read it. */
class StateContainer(@JvmField val state: Any?)
