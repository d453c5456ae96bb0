package viewmodel

/** The characters' view model ([app.home2.CharactersViewModel]), by the name that the blocked list's toggle gives it. */
typealias CharacterViewModel = app.home2.CharactersViewModel
