package app.callbacks

/**
 * The soft keyboard as the last layout pass saw it: its height in pixels (the root view's height
 * less the visible frame's bottom and the navigation bar) and whether the insets report it visible.
 */
data class ImeState(
    val imeHeight: Int,
    val isVisible: Boolean,
)
