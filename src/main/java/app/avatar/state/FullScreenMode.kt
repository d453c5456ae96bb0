package app.avatar.state

/** The full-screen display of the character, by the name the Live2D framing gives it. */
typealias FullScreenMode = FullScreen
