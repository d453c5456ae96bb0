package app.avatar.state

/**
 * How far the Live2D character is zoomed in.
 */
enum class ZoomMode {
    /** Not zoomed. */
    Default,

    /** Zoomed the way the sign-up tutorial shows the character. */
    SignUpZoomIn,

    /** The standard zoom. */
    Standard,
}
