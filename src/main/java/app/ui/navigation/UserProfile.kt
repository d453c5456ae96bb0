package app.ui.navigation

/** The user's profile as a navigation target, as app.ui.compose2.UserProfileClickAction sends it. */
data object UserProfile
