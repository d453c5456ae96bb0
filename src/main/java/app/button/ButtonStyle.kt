package app.button

/**
 * Look of a button.
 */
enum class ButtonStyle {
    Filled,
}
