package app.character.state

/**
 * How a character is shown: as an SCG (standing Live2D pose, framed by its position settings) or
 * as an ECG (event pose, shown as it is).
 */
enum class CharacterDisplayMode {
    SCG,
    ECG,
}
