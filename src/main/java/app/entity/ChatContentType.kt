package app.entity

/**
 * Whether a stored chat row is a plain message or carries content; the chat table keeps the
 * constant's name.
 */
enum class ChatContentType {
    MESSAGE,
    CONTENT,
}
