/*
 * Draws one of two decorative images picked by kind: 0 draws ic_close and any other value draws
 * ic_menu. The companion keeps one shared instance for each case, and both images have a null
 * content description.
 */
package app.gacha.home

import com.prinovio.loki.R
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

class GachaIconVisibility(private val kind: Int) {
    @Composable
    operator fun invoke(visibility: AnimatedVisibilityScope) {
        when (kind) {
            0 -> Image(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = null
            )
            else -> Image(
                painter = painterResource(R.drawable.ic_menu),
                contentDescription = null
            )
        }
    }

    companion object {
        /**
         * showIcon has kind 0 and so draws ic_close; hideIcon draws ic_menu.
         */
        val showIcon = GachaIconVisibility(0)
        val hideIcon = GachaIconVisibility(1)
    }
}
