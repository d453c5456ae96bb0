package app.avatar.state

/** The chat room's full-screen character ([FullScreen]), under the name that the stage's content checks for. */
typealias FullScreenMode = FullScreen
