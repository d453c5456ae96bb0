package app.chatflow

/**
 * What a chat room flag is about: Done for a user action waiting for its answer (loading), Other
 * for a refresh (isRefreshing).
 */
enum class RoomAction {
    Done,
    Other,
}
