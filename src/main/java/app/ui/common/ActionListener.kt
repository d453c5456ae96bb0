package app.ui.common

/**
 * Receives the actions that a screen's controls send (menu picks, dialog dismissals, taps on a
 * post); the screen's view model implements it.
 */
interface ActionListener {
    /** Handles one action sent from the screen. */
    fun sendAction(action: Any)
}
