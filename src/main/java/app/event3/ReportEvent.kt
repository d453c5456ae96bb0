package app.event3

import app.events.Action

/**
 * The user asked to report; the screen opens the report flow.
 */
data object ReportEvent : Action
