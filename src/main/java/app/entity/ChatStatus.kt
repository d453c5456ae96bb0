package app.entity

/**
 * Whether a stored chat reached the server; the chat table keeps the constant's name, and the DAO
 * maps ordinal 0 to SUCCESS and 1 to FAILURE.
 */
enum class ChatStatus {
    SUCCESS,
    FAILURE,
}
