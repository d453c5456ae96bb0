package app.signup2

/**
 * One step of the sign-up flow that the sign-up screen shows.
 */
interface Page
