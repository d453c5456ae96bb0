/*
 * Action carrying a gems string that, unlike BonusReceived, is never null.
 */
package id

import app.events.Action

data class WelcomeGemsReceived(val gems: String) : Action
