package ui.compose.animation

/**
 * The button contents of ButtonContent.kt under the names that the Java lambda caches read:
 * [ICON] is [icon], [PRIMARY_LABEL] the white and [SECONDARY_LABEL] the pink button text.
 */
object ButtonContent {
    @JvmField
    val ICON: Any = icon

    @JvmField
    val PRIMARY_LABEL: Any = whiteButtonText

    @JvmField
    val SECONDARY_LABEL: Any = pinkButtonText
}
