package app.state2

/**
 * A step of checking the passcode that the user typed.
 */
interface VerifyState
