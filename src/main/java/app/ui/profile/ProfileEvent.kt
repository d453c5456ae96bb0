package app.ui.profile

/**
 * An event of the profile edit summary screen, handled by [ProfileNavGraph].
 */
interface ProfileEvent

/** The back button of the profile edit summary. */
data object OnBackClick : ProfileEvent
