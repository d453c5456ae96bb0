/*
 * Action carrying the gems string of a bonus, which may be null.
 */
package id

import app.events.Action

data class BonusReceived(val gems: String?) : Action
