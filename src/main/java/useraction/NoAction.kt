package useraction

import app.events.Action

/**
 * An action that carries no data: only the fact that it happened counts.
 */
data object NoAction : Action
