package app.character.screen

/*
 * The chats tab's requests to the home screen, by the names the home tab graph gives them.
 */

/** A request of the chats tab to the home screen. */
typealias SignUpAction = MainAction

/** Follow a deep link. */
typealias MoveToDeepLink = NavigateDeepLink

/** Open an external page. */
typealias MoveToExternalUrl = NavigateToExternalUrl

/** Open a character's profile. */
data class MoveToCharacterProfile(val characterId: String) : MainAction

/** Finish the activity. */
data object ChatsFinish : MainAction

/** Start a chat with a new character. */
data object ChatsOpenNewChat : MainAction

/** Show the start screen. */
data object ChatsShowStart : MainAction
