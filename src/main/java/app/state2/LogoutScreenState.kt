/*
 * Wraps one ActionState, starting at ActionState.Idle.
 */
package app.state2

import app.events.ActionState

data class LogoutScreenState(
    val actionState: ActionState = ActionState.Idle
)
