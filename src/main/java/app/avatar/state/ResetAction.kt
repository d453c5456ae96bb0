package app.avatar.state

/** The chat room's reset, confirmed: the conversation starts over. */
object ResetAction
