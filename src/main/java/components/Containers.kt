package components

import U.callComposable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A surface of a packed colour, as app.player.ComposeLambda2Tagged's restart calls it with an explicit composer. */
object ContainersKt {

    /** [content] on a surface of [color], inside [paddingValues] (none when null); a null [modifier] is the plain Modifier. */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun SurfaceContainer(
        modifier: Modifier?, paddingValues: PaddingValues?, color: Long, content: Function2<Any?, Any?, Any?>?,
        composer: Composer, changed: Int,
    ) = callComposable(composer) {
        Surface(modifier = modifier ?: Modifier, color = Color(color.toULong())) {
            androidx.compose.foundation.layout.Box(Modifier.padding(paddingValues ?: PaddingValues())) {
                (content as (@Composable () -> Unit)?)?.invoke()
            }
        }
    }
}
