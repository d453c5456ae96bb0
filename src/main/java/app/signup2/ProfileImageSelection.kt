package app.signup2

/**
 * The profile image that the user picked during sign-up.
 */
interface ProfileImageSelection
