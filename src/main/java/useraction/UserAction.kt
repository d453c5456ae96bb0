package useraction

import app.ui.components.ComposeUtils

/**
 * Wraps a ComposeUtils value so it can travel as a ViewEvent.
 */
data class UserAction(val action: ComposeUtils) : ViewEvent() {
    /** The chat room's menu button: the menu opens or closes. */
    object ToggleMenu : ViewEvent()

    /** The menu's first item (the episodes). */
    object FirstMenuItemClick : ViewEvent()

    /** The menu's second item (the scenario). */
    object SecondMenuItemClick : ViewEvent()

    /** The menu's third item (the voice). */
    object ThirdMenuItemClick : ViewEvent()

    /** The menu's fourth item (the character's profile). */
    object FourthMenuItemClick : ViewEvent()

    /** The menu's fifth item (the chat's reset). */
    object FifthMenuItemClick : ViewEvent()
}
