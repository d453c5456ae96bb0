package K3

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale

/** Compose UI's ScaleKt under the short name that the decompiled code calls. */
object a_2 {
    /** scale(scaleX, scaleY). */
    @JvmStatic
    fun N(modifier: Modifier, scaleX: Float, scaleY: Float): Modifier = modifier.scale(scaleX, scaleY)
}
