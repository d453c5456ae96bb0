package app.profile2.action

import app.ui.action.UiAction

/**
 * What the character profile screen's controls send to its view model.
 */
sealed interface CharacterProfileAction : UiAction

/** The profile's menu is closed. */
data object CloseMenu : CharacterProfileAction

/** The dialog over the profile is dismissed. */
data object DismissDialog : CharacterProfileAction

/** The menu's item was chosen. */
data object MenuItemSelected : CharacterProfileAction
