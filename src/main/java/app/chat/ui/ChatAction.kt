package app.chat.ui

/**
 * What the user did on a room row of the chat room list search (MenuActionHandler).
 */
sealed interface ChatAction

/** A tap on the character's image: the character's profile opens. */
data object ChatActionDismiss : ChatAction

/** A tap on the row: the room opens once the keyboard is hidden. */
data object ChatActionOther : ChatAction
