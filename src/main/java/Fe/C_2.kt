package Fe

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import U.callComposable

/** Compose UI's PainterResources under the short name that the decompiled code calls. */
object C_2 {
    /** painterResource(id), run with the given composer. */
    @JvmStatic
    fun x0(id: Int, composer: Composer, changed: Int): Painter = callComposable(composer) { painterResource(id) }
}
