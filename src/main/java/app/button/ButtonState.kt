package app.button

/**
 * Interaction state of a button, which picks its colors.
 */
enum class ButtonState {
    ENABLED,
    PRESSED,
    DISABLED;

    companion object {
        /** The names some screens give to the states. */
        val Enabled: ButtonState get() = ENABLED
        val Pressed: ButtonState get() = PRESSED
        val Disabled: ButtonState get() = DISABLED
    }
}
