package app.signup2

/**
 * An invitation code action of the sign-up flow.
 */
interface SignUpAction
