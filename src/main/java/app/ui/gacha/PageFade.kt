package app.ui.gacha

import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlin.math.absoluteValue

/**
 * Fades a page of the gacha card pager by how far it is scrolled off ([offsetFraction], -1 to 1):
 * fully shown at rest, gone a whole page away. The page is the left one ([isLeft]) or the right
 * one; whether either card was opened ([leftOpened], [rightOpened]) changes nothing in the fade.
 */
@Suppress("UNUSED_PARAMETER")
fun GraphicsLayerScope.setFadeByOffset(offsetFraction: Float, isLeft: Boolean, leftOpened: Boolean, rightOpened: Boolean) {
    alpha = (1f - offsetFraction.absoluteValue).coerceIn(0f, 1f)
}
