package app.signup2

/**
 * State of the invitation code check in the sign-up tutorial.
 */
interface TutorialState
