package app.entity

/**
 * Who sent a stored chat; the chat table keeps the constant's name.
 */
enum class SenderType {
    USER,
    CHARACTER,
    SYSTEM,
}
