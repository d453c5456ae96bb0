package app.avatar.state

/**
 * A dialog that a chat room can show about a received episode.
 */
interface DialogState
