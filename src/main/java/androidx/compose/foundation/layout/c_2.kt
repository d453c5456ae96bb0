package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * foundation-layout's size modifiers (SizeKt) under the short names that the decompiled code calls.
 * Sizes are dp values as floats; where a call carries a mask, each set bit leaves that argument at the
 * library's default.
 */
object c_2 {
    private fun bit(mask: Int, i: Int) = mask and (1 shl i) != 0

    /** defaultMinSize(minWidth, minHeight). */
    @JvmStatic
    fun a(modifier: Modifier, minWidth: Float, minHeight: Float): Modifier = modifier.defaultMinSize(minWidth.dp, minHeight.dp)

    /** defaultMinSize(minWidth, minHeight); mask bits leave either unspecified. */
    @JvmStatic
    fun b(modifier: Modifier, minWidth: Float, minHeight: Float, mask: Int): Modifier = modifier.defaultMinSize(
        if (bit(mask, 0)) Dp.Unspecified else minWidth.dp,
        if (bit(mask, 1)) Dp.Unspecified else minHeight.dp
    )

    /** fillMaxHeight(fraction). */
    @JvmStatic
    fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)

    /** fillMaxSize(fraction). */
    @JvmStatic
    fun d(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxSize(fraction)

    /** fillMaxWidth(fraction). */
    @JvmStatic
    fun f(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** height(height). */
    @JvmStatic
    fun h(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /** size(size). */
    @JvmStatic
    fun n(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** size(width, height). */
    @JvmStatic
    fun o(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)

    /** width(width). */
    @JvmStatic
    fun r(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    /** widthIn(min, max); mask bits leave either unspecified. */
    @JvmStatic
    fun s(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier = modifier.widthIn(
        if (bit(mask, 0)) Dp.Unspecified else min.dp,
        if (bit(mask, 1)) Dp.Unspecified else max.dp
    )

    /** wrapContentWidth(align, unbounded); mask bit 0 leaves align at CenterHorizontally, bit 1 unbounded at false. */
    @JvmStatic
    fun t(modifier: Modifier, align: Alignment.Horizontal?, mask: Int): Modifier =
        modifier.wrapContentWidth(if (bit(mask, 0) || align == null) Alignment.CenterHorizontally else align)

    /** wrapContentHeight(align, unbounded); mask bit 0 leaves align at CenterVertically, bit 1 unbounded at false. */
    @JvmStatic
    fun u(modifier: Modifier, align: Alignment.Vertical?, mask: Int): Modifier =
        modifier.wrapContentHeight(if (bit(mask, 0) || align == null) Alignment.CenterVertically else align)
}
