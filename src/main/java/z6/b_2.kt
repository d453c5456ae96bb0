package z6

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import U.callComposable

/**
 * Compose UI's StringResources and Kotlin's ranges (RangesKt) under the short names that the
 * decompiled code calls (R8 merged them into one class).
 */
object b_2 {
    /** stringResource(id), run with the given composer. */
    @JvmStatic
    fun V(composer: Composer, id: Int): String = callComposable(composer) { stringResource(id) }

    /** stringResource(id, formatArgs), run with the given composer. */
    @JvmStatic
    fun U(id: Int, formatArgs: Array<out Any?>, composer: Composer): String =
        callComposable(composer) { stringResource(id, *formatArgs.map { it ?: "null" }.toTypedArray()) }

    /** coerceIn(min, max) for floats. */
    @JvmStatic
    fun q(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    /** coerceAtMost(max) for floats. */
    @JvmStatic
    fun n(value: Float, max: Float): Float = value.coerceAtMost(max)

    /** coerceAtLeast(min) for longs. */
    @JvmStatic
    fun m(value: Long, min: Long): Long = value.coerceAtLeast(min)

    /** coerceAtMost(max) for longs. */
    @JvmStatic
    fun o(value: Long, max: Long): Long = value.coerceAtMost(max)
}
