package session

/**
 * Whether the current session is on: ToggleAction switches it on ([enable]), ClearSessionAction
 * ends it ([clear]).
 */
class SessionStore {
    var enabled: Boolean = false
        private set

    fun enable() {
        enabled = true
    }

    fun clear() {
        enabled = false
    }
}
