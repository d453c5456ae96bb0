package connection

import app.chat2.SocketManager

/**
 * Keeps the chat socket open while the app is on screen: the activity starts it in onStart and
 * stops it in onStop.
 */
class SocketListener(private val socketManager: SocketManager) {

    /** Opens the socket. */
    fun start() {
        socketManager.connect()
    }

    /** Closes the socket. */
    fun stop() {
        socketManager.disconnect()
    }
}
