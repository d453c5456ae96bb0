package app.state2

/**
 * Starts with no masked characters and PasswordState.IDLE; each list entry holds one character.
 */
data class UnlockScreenState(
    val maskedPassword: List<Char> = emptyList(),
    val passwordState: PasswordState = PasswordState.IDLE
)
