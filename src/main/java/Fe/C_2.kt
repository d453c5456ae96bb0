package Fe

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import U.callComposable

/** Compose UI's PainterResources and Kotlin's mapOf under the short names that the decompiled code calls. */
object C_2 {
    /** painterResource(id), run with the given composer. */
    @JvmStatic
    fun x0(id: Int, composer: Composer, changed: Int): Painter = callComposable(composer) { painterResource(id) }

    /** mapOf: a read-only map of [pairs], in their order. */
    @JvmStatic
    fun <K, V> q0(vararg pairs: Pair<K, V>): Map<K, V> = mapOf(*pairs)
}
