package app.util

/**
 * A playback time in milliseconds as a player shows it: "m:ss", or "h:mm:ss" from one hour on.
 * A negative time (for example an unknown duration) shows as "0:00".
 */
fun formatDuration(millis: Long): String {
    val totalSeconds = (millis.coerceAtLeast(0L) / 1000)
    val hours = totalSeconds / 3600
    val minutes = totalSeconds % 3600 / 60
    val seconds = totalSeconds % 60
    return if (hours > 0) {
        "%d:%02d:%02d".format(hours, minutes, seconds)
    } else {
        "%d:%02d".format(minutes, seconds)
    }
}
