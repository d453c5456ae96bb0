package app.button

/**
 * Size of a button.
 */
enum class ButtonSize {
    Small,
}
