package app.events

/**
 * State of a screen's one-shot action (idle, done, failed), held next to its FetchState.
 */
interface ActionState {
    companion object {
        /** The resting action state. */
        val Idle: ActionState get() = app.events.Idle
    }
}
