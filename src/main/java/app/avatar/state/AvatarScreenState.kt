package app.avatar.state

/**
 * What the avatar (Live2D model) area of a chat room shows: still loading or its content.
 */
interface AvatarScreenState
