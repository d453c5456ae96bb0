package app.avatar.state

/** Whether a message's voice can be played; the name the chat screen uses for [AvatarState]. */
typealias PlayableState = AvatarState
