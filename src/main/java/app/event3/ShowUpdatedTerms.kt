/*
 * Action carrying one updatedInfo string; data class equality compares it.
 */
package app.event3

import app.events.Action

data class ShowUpdatedTerms(val updatedInfo: String) : Action
