package app.ui.components

/**
 * Formatting helpers the player overlays share.
 */
object ComposeUtils {
    /** A playback time in milliseconds as the player shows it ("m:ss", or "h:mm:ss"). */
    @JvmStatic
    fun formatDuration(millis: Long): String = app.util.formatDuration(millis)
}
