package app.ui.profile

/**
 * An event of the profile edit summary screen, handled by [ProfileNavGraph].
 */
interface ProfileEvent

/** The back button of the profile edit summary. */
data object OnBackClick : ProfileEvent

/** What [ProfileNavGraph] hands on when the profile edit summary is closed. */
data object DismissAction
