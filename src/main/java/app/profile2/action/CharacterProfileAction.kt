package app.profile2.action

import app.event.AlertDialogType
import app.ui.action.UiAction

/**
 * What the character profile screen's controls send to its view model.
 */
sealed interface CharacterProfileAction : UiAction

/** The top bar's back button. */
data object Back : CharacterProfileAction

/** The top bar's menu button: the profile's menu opens. */
data object OpenMenu : CharacterProfileAction

/** The profile's menu is closed. */
data object CloseMenu : CharacterProfileAction

/** The dialog over the profile is dismissed. */
data object DismissDialog : CharacterProfileAction

/** The menu's item was chosen. */
data object MenuItemSelected : CharacterProfileAction

/** One of the profile's counts was tapped: the dialog that explains it opens. */
data class ShowDialog(val type: AlertDialogType) : CharacterProfileAction

/** The follow button: follows the character, or unfollows one already followed. */
data object ToggleFollow : CharacterProfileAction

/** The chat button: a chat room with the character is made and opened. */
data object StartChat : CharacterProfileAction

/** The arrow button: the character's inventory opens. */
data object OpenInventory : CharacterProfileAction

/** A post of the grid was tapped: the character's posts open at it. */
data class OpenPost(val postId: String) : CharacterProfileAction
