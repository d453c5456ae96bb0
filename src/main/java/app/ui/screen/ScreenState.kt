package app.ui.screen

/** The profile screen's state, with what app.ui.compose2.UserProfileClickAction reads of it. */
class ScreenState(val isSubscribed: Boolean)
