package app.ui.loading

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A card's effect, the raw animation [textId] (anim_gacha_card_effect_back and _front): the build
 * has no player of such animations, so the effect shows as the one shape that those files hold, a
 * soft light ellipse over [modifier]'s area, whether or not it would [loop].
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun LoadingText(textId: Int, modifier: Modifier, loop: Boolean = false) {
    Canvas(modifier) { drawOval(Color.White.copy(alpha = 0.2f)) }
}
