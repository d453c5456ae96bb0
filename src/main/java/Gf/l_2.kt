package Gf

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/** Compose UI's ClipKt under the short name that the decompiled code calls. */
object l_2 {
    /** clip(shape). */
    @JvmStatic
    fun w(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
