package app.events

import app.view.ViewEvent

/**
 * Work is running: a fetch or an action. A screen also posts it as a view event.
 */
data object Loading : FetchState, ActionState, ViewEvent
