package profileui

import app.events.Action

/**
 * What the character profile reports as done.
 */
sealed interface ProfileEvent : Action {
    /** The report of the character was accepted. */
    data object Success : ProfileEvent
}
