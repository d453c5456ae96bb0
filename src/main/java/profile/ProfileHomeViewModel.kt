package profile

/** The view model of the my-profile home: the user, followed characters, saved posts, badges and coins. */
typealias ProfileHomeViewModel = app.profile.HomeViewModel
