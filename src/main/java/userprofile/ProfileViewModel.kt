package userprofile

/** The view model of the user's own profile tab. */
typealias ProfileViewModel = app.profile2.ProfileViewModel
