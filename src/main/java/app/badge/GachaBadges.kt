package app.badge

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import U.callComposable
import coil.compose.AsyncImage
import com.prinovio.loki.R

/** The badges of a card in the gacha collection's rows, with an explicit composer. */
object GachaBadges {
    /** The badge of a card the user has: a white check. */
    @Suppress("UNUSED_PARAMETER")
    fun MarkedIcon(modifier: Modifier, composer: Composer, changed: Int) = callComposable(composer) {
        Icon(painterResource(R.drawable.ic_check_circle), contentDescription = null, tint = Color.White, modifier = modifier)
    }

    /** The badge of a card the user has not: its stamp, the picture at [mark]. */
    @Suppress("UNUSED_PARAMETER")
    fun MarkIcon(mark: String, changed: Int, composer: Composer, modifier: Modifier) = callComposable(composer) {
        AsyncImage(model = mark, contentDescription = null, modifier = modifier)
    }
}
