package app.player

/**
 * Health state of the socket connection.
 */
data class SocketHealthState(
    val isEnabled: Boolean = false,
    val isOnline: Boolean = true,
    val pingTime: String = "",
    val eventReceiveTime: Long = 0L
)
