package app.event3

import app.events.Action

/**
 * The comment menu closed; the screen takes its sheet down.
 */
data object DismissEvent : Action
