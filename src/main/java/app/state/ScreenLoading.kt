package app.state

import app.events.ActionState

/**
 * A screen's action is running and its result is awaited.
 */
data object ScreenLoading : ActionState
