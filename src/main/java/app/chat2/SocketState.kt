package app.chat2

/**
 * The life cycle of the chat socket. SocketStateCollector reconnects in INITIALIZE and
 * DISCONNECTED (ordinals 0 and 3), so the order of the entries matters.
 */
enum class SocketState {
    INITIALIZE,
    CONNECTING,
    CONNECTED,
    DISCONNECTED,
    RECONNECTING,
}
