package result

/** The sign-up screen's result once the chosen character's chat room exists: open room [id]. */
data class ChatRoomOpened(val id: String)
