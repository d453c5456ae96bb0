package home

/** The view model of the user's profile summary. */
typealias MyProfileViewModel = app.home2.ProfileViewModel
