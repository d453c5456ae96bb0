package R

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import U.callComposable
import U.colorOf

/** material3's SurfaceKt under the short name that the decompiled code calls. */
@Suppress("UNCHECKED_CAST")
object g2_2 {
    /**
     * Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content),
     * run with the given composer; each set bit of mask (modifier is bit 0) leaves that argument at
     * material3's default. Elevations are dp values as floats.
     */
    @JvmStatic
    fun a(
        modifier: Modifier?,
        shape: Shape?,
        color: Any?,
        contentColor: Any?,
        tonalElevation: Float,
        shadowElevation: Float,
        border: BorderStroke?,
        content: Function2<*, *, *>,
        composer: Composer,
        changed: Int,
        mask: Int
    ) {
        fun d(bit: Int) = mask and (1 shl bit) != 0
        callComposable(composer) {
            val surfaceColor = if (d(2)) MaterialTheme.colorScheme.surface else colorOf(color)
            Surface(
                if (d(0) || modifier == null) Modifier else modifier,
                if (d(1) || shape == null) RectangleShape else shape,
                surfaceColor,
                if (d(3)) contentColorFor(surfaceColor) else colorOf(contentColor),
                if (d(4)) 0.dp else tonalElevation.dp,
                if (d(5)) 0.dp else shadowElevation.dp,
                if (d(6)) null else border,
                content as @Composable () -> Unit
            )
        }
    }
}
