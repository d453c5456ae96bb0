package app.state2

/**
 * Where the passcode lock stands on the unlock screen.
 */
enum class PasswordState {
    /** Waiting for input. */
    IDLE,

    /** No passcode has been set, so there is nothing to unlock. */
    NO_PASSWORD_BEEN_SET,

    /** The typed passcode matches the stored one. */
    VERIFIED,

    /** Four digits were typed and they do not match the stored passcode. */
    INCORRECT,
}
