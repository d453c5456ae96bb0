package profile

/** The view model of a character's summary: the characters the user follows, follow and unfollow. */
typealias CharacterSummaryViewModel = app.profile.CharacterProfileViewModel
