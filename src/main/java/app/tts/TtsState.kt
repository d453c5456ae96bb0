package app.tts

import app.avatar.state.AvatarState

/** The play state of a chat's voice, by the name the room's message updater gives it. */
typealias TtsState = AvatarState
