package app.events

/**
 * No dialog is shown: the resting action state.
 */
val NoDialog: ScenarioDialog get() = Idle
