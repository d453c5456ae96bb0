package app.events

/**
 * Resting state: nothing is being fetched and no action runs.
 */
data object Idle : FetchState, ActionState
