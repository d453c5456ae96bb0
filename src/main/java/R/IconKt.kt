package R

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

/**
 * material3's IconKt under the name that decompiled Java calls (its JVM name, Icon-ww6aTOc, has a
 * hyphen); it hands on to [k0_2.a]. The tint is a packed colour.
 */
object IconKt {
    /** Icon(painter, contentDescription, modifier, tint). */
    @JvmStatic
    fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, mask: Int) =
        k0_2.a(painter, contentDescription, modifier, tint, composer, changed, mask)
}
