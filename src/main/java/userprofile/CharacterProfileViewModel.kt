package userprofile

/** The view model of a character's profile. */
typealias CharacterProfileViewModel = app.profile2.CharacterProfileViewModel
