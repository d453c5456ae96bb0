package app.signup2

/**
 * No profile image has been picked yet: the confirm button of the profile image step stays
 * disabled.
 */
data object NotSelected : ProfileImageSelection
