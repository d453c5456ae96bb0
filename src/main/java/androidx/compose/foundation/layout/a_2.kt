package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

/**
 * foundation-layout's padding, offset, aspect ratio and intrinsic size modifiers (PaddingKt, OffsetKt,
 * AspectRatioKt, IntrinsicKt) under the short names that the decompiled code calls. Sizes are dp
 * values as floats; where a call carries a mask, each set bit leaves that argument at the library's
 * default.
 */
@Suppress("UNCHECKED_CAST")
object a_2 {
    private fun d(value: Float, mask: Int, bit: Int) = if (mask and (1 shl bit) != 0) 0.dp else value.dp

    /** PaddingValues(horizontal, vertical); mask bit 1 leaves vertical at 0. */
    @JvmStatic
    fun a(horizontal: Float, mask: Int): PaddingValues = PaddingValues(d(horizontal, mask, 0), 0.dp)

    /** PaddingValues(start, top, end, bottom); mask bits leave sides at 0. */
    @JvmStatic
    fun c(start: Float, top: Float, end: Float, bottom: Float, mask: Int): PaddingValues =
        PaddingValues(d(start, mask, 0), d(top, mask, 1), d(end, mask, 2), d(bottom, mask, 3))

    /** offset { } with an offset computed in the layout's density. */
    @JvmStatic
    fun d(modifier: Modifier, offset: Function1<*, *>): Modifier = modifier.offset(offset as Density.() -> IntOffset)

    /** offset { } (the second of the two lambda offsets the code calls). */
    @JvmStatic
    fun i(modifier: Modifier, offset: Function1<*, *>): Modifier = modifier.offset(offset as Density.() -> IntOffset)

    /** aspectRatio(ratio, matchHeightConstraintsFirst). */
    @JvmStatic
    fun e(modifier: Modifier, ratio: Float, matchHeightConstraintsFirst: Boolean): Modifier =
        modifier.aspectRatio(ratio, matchHeightConstraintsFirst)

    /** height(IntrinsicSize.Min). */
    @JvmStatic
    fun h(modifier: Modifier): Modifier = modifier.height(IntrinsicSize.Min)

    /** width(IntrinsicSize.Max). */
    @JvmStatic
    fun s(modifier: Modifier): Modifier = modifier.width(IntrinsicSize.Max)

    /** offset(x, y). */
    @JvmStatic
    fun j(modifier: Modifier, x: Float, y: Float): Modifier = modifier.offset(x.dp, y.dp)

    /** offset(x, y); mask bits leave x or y at 0. */
    @JvmStatic
    fun k(modifier: Modifier, x: Float, y: Float, mask: Int): Modifier = modifier.offset(d(x, mask, 0), d(y, mask, 1))

    /** padding(paddingValues). */
    @JvmStatic
    fun l(modifier: Modifier, paddingValues: PaddingValues): Modifier = modifier.padding(paddingValues)

    /** padding(all). */
    @JvmStatic
    fun m(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** padding(horizontal, vertical). */
    @JvmStatic
    fun n(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    /** padding(horizontal, vertical), with the vertical padding given as a whole number of dp. */
    @JvmStatic
    fun n(modifier: Modifier, horizontal: Float, vertical: Int): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    /** padding(horizontal, vertical); mask bits leave either at 0. */
    @JvmStatic
    fun o(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(d(horizontal, mask, 0), d(vertical, mask, 1))

    /** padding(start, top, end, bottom). */
    @JvmStatic
    fun p(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    /** padding(start, top, end, bottom); mask bits leave sides at 0. */
    @JvmStatic
    fun q(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(d(start, mask, 0), d(top, mask, 1), d(end, mask, 2), d(bottom, mask, 3))
}
