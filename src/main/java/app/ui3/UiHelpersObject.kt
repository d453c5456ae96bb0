package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The shared helpers (UiHelpers.kt, R8-merged, out of the build) that the chat room's pieces call,
 * each in its plainest form.
 */
object UiHelpers {
    /** [modifier] clipped to [shape] (withShape), as NoticeScreenComposable calls it from Java. */
    @JvmStatic
    fun withShape(modifier: Modifier, shape: androidx.compose.ui.graphics.Shape): Modifier = modifier.withShape(shape)

    /** [value] kept at or above [bound]: the scale that a layer never shrinks below. */
    @JvmStatic
    fun limit(value: Float, bound: Float): Float = value.coerceAtLeast(bound)

    /**
     * [content] (a composable of (Composer, Int)) centred in a box of [color] (a packed Color) over
     * [modifier]; [label] is not drawn.
     */
    @JvmStatic
    fun PaddedContent(modifier: Modifier, label: String?, color: Long, content: Any, composer: Composer, changed: Int) =
        U.callComposable(composer) {
            Box(modifier.background(Color(color.toULong())), contentAlignment = Alignment.Center) {
                @Suppress("UNCHECKED_CAST")
                (content as (Composer, Int) -> Unit)(androidx.compose.runtime.currentComposer, 0)
            }
        }

    /** The string of the resource [id], read with an explicit composer. */
    @JvmStatic
    fun stringResource(composer: Composer, id: Int): String = U.callComposable(composer) { androidx.compose.ui.res.stringResource(id) }
}
