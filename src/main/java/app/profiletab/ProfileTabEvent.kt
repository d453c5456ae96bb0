package app.profiletab

/** What the profile tab tells its owner (app/profile/ProfileTabAction.java sends one per kind). */
sealed interface ProfileTabEvent

/** The profile tab was shown. */
data object ProfileTabViewed : ProfileTabEvent

data object EditProfileClicked : ProfileTabEvent

data object ShareClicked : ProfileTabEvent

data object SettingsClicked : ProfileTabEvent

data object BackClicked : ProfileTabEvent

data object CloseClicked : ProfileTabEvent
