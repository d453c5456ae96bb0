package m0

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import U.colorOf

/** foundation's BorderKt under the short name that the decompiled code calls. */
object h_2 {
    /** border(width, color, shape); width in dp as a float, color as a Color or packed long. */
    @JvmStatic
    fun c(modifier: Modifier, width: Float, color: Any?, shape: Shape): Modifier = modifier.border(width.dp, colorOf(color), shape)
}
