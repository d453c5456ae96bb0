package app.feed

import app.events.Action

/**
 * A report of a post that the server accepted.
 */
data object ReportSent : Action
