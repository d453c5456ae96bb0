package app.events

/**
 * A screen's action was sent and its answer is awaited.
 */
data object ActionPending : ActionState
