package app.chat

/**
 * Delivery state of a message the user sent.
 */
enum class MessageState {
    SUCCESS,
    FAILURE,
    PENDING,
}
