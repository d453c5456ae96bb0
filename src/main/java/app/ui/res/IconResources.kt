package app.ui.res

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import U.callComposable

/** Compose UI's PainterResources, run with the given composer. */
object IconResources {
    /** painterResource(id). */
    @JvmStatic
    fun painterResource(id: Int, composer: Composer, changed: Int): Painter =
        callComposable(composer) { painterResource(id) }
}
