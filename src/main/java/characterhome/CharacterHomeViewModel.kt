package characterhome

/** The view model of the character tab and its chat list. */
typealias CharacterHomeViewModel = app.character.screen.HomeViewModel
