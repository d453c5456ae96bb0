/*
 * Describes one button by style, state and size, with an optional icon that defaults to null.
 */
package app.button

data class LkButtonUiState(
    val style: ButtonStyle,
    val state: ButtonState,
    val size: ButtonSize,
    val icon: Any? = null
)
