package app.avatar.state

/**
 * State of the Live2D character stage of a chat room.
 */
interface Live2dState
