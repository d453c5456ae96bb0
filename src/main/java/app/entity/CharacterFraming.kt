package app.entity

/**
 * How much of the character a chat room shows; the chat_room table keeps the constant's name, and
 * the DAO maps ordinals 0, 1 and 2 to FULL, UPPER_BODY and PORTRAIT.
 */
enum class CharacterFraming {
    FULL,
    UPPER_BODY,
    PORTRAIT,
}
