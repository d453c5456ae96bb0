package profileui

/**
 * The character profile screen's state ([app.event.CharacterProfileScreenState]) under the name
 * its view model uses.
 */
typealias CharacterProfileUiState = app.event.CharacterProfileScreenState

/** The confirmation dialog of the character profile ([app.event.AlertDialogType]). */
typealias ProfileDialog = app.event.AlertDialogType
