/*
 * Action carrying a nullable gems value held as a string, compared by value.
 */
package app.event3

import app.events.Action

data class BonusReceived(val gems: String?) : Action
