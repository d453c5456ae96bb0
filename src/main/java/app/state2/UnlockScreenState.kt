package app.state2

/**
 * Starts with no masked characters and PinInputStatus.IDLE; each list entry holds one character.
 */
data class UnlockScreenState(
    val maskedPassword: List<Char> = emptyList(),
    val passwordState: PinInputStatus = PinInputStatus.IDLE
)

/**
 * Where the typed passcode of the unlock screen stands.
 */
enum class PinInputStatus {
    /** Waiting for input, or fewer than four digits typed. */
    IDLE,

    /** No passcode has been set, so there is nothing to unlock. */
    NO_PASSWORD_BEEN_SET,

    /** The typed passcode matches the stored one. */
    VERIFIED,

    /** Four digits were typed and they do not match the stored passcode. */
    INCORRECT,
}
