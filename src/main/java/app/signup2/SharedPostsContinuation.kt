package app.signup2

/**
 * A step after sign-up that leads on to the rest of the app.
 */
interface SharedPostsContinuation : SignUpFields
