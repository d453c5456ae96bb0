package app.container

import alarm.AlarmScreenState
import org.orbitmvi.orbit.syntax.Syntax
import sideeffect.AlarmTtsSideEffect

/**
 * What an intent of the alarm set-up sheet runs with: orbit's syntax over the sheet's state; it
 * reduces the state, reads it and sends one-off effects to the sheet.
 */
typealias ActionDispatcher = Syntax<AlarmScreenState, AlarmTtsSideEffect>

/** Sends [effect] to the sheet once. */
suspend fun ActionDispatcher.dispatch(effect: AlarmTtsSideEffect) {
    postSideEffect(effect)
}

/** The sheet's state as it is now. */
fun ActionDispatcher.currentState(): AlarmScreenState = state
