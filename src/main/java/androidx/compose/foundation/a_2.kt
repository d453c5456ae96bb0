package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/**
 * foundation's background and clickable modifiers (BackgroundKt, ClickableKt) under the short names
 * that the decompiled code calls. Where a call carries a mask, each set bit leaves that argument at
 * the library's default.
 */
@Suppress("UNCHECKED_CAST")
object a_2 {
    private fun bit(mask: Int, i: Int) = mask and (1 shl i) != 0

    /** background(brush, shape, alpha); mask bit 1 leaves shape at RectangleShape, bit 2 alpha at 1. */
    @JvmStatic
    fun a(modifier: Modifier, brush: Brush, shape: Shape?, mask: Int): Modifier =
        modifier.background(brush, if (bit(mask, 1) || shape == null) RectangleShape else shape)

    /** background(color, shape). */
    @JvmStatic
    fun b(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)
    /** background(color, shape), with the colour as its packed long. */
    @JvmStatic
    fun b(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    /**
     * clickable(interactionSource, indication, enabled, onClickLabel, onClick); mask bit 2 leaves
     * enabled at true, bit 3 onClickLabel at null.
     */
    @JvmStatic
    fun e(
        modifier: Modifier,
        interactionSource: MutableInteractionSource?,
        indication: Indication?,
        enabled: Boolean,
        onClickLabel: String?,
        onClick: Function0<*>,
        mask: Int
    ): Modifier = modifier.clickable(
        interactionSource,
        indication,
        enabled = bit(mask, 2) || enabled,
        onClickLabel = if (bit(mask, 3)) null else onClickLabel,
        onClick = onClick as () -> Unit
    )

    /** clickable(enabled, onClickLabel, onClick); mask bit 0 leaves enabled at true, bit 1 onClickLabel at null. */
    @JvmStatic
    fun f(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: Function0<*>, mask: Int): Modifier =
        modifier.clickable(
            enabled = bit(mask, 0) || enabled,
            onClickLabel = if (bit(mask, 1)) null else onClickLabel,
            onClick = onClick as () -> Unit
        )
}
