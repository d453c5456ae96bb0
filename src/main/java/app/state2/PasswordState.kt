package app.state2

/**
 * Where the registration of a new passcode stands: typing it, then typing it again to confirm.
 */
sealed interface PasswordState

/** The passcode is being typed for the first time; the screen starts here. */
data object PasswordEntering : PasswordState

/** The passcode [password] was typed once and is being typed again to confirm it. */
data class PasswordConfirming(val password: String) : PasswordState
