package app.chat.ui

/**
 * What the user did on a room row of the chat list.
 */
sealed interface ChatAction

/** A tap on the row: the room is opened. */
data object ChatActionDismiss : ChatAction

/** A long press on the row: the row's options are shown. */
data object ChatActionOther : ChatAction
