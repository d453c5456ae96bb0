/*
 * Configures the U_2 it receives by calling setFadeByOffset with the current page offset and with
 * whether the gachas on each side are opened. A missing gacha counts as not opened. kind 0 passes
 * isLeft false, and any other kind passes true. pageOffsetFraction is read on every invocation, so
 * each call uses the latest offset.
 */
package app.gacha.ui4

import com.prinovio.loki.domain.gacha.model.Gacha
import app.ui.gacha.setFadeByOffset
import n0.U_2

class PageGraphicsLayerBlock(
    val rightGacha: Gacha?,
    val leftGacha: Gacha?,
    val pageOffsetFraction: () -> Float,
    val kind: Int
) : Function1<U_2, Unit> {

    override fun invoke(graphicsLayer: U_2) {
        graphicsLayer.apply {
            val rightOpened = rightGacha?.isOpened ?: false
            val leftOpened = leftGacha?.isOpened ?: false

            if (kind == 0) {
                setFadeByOffset(
                    offsetFraction = pageOffsetFraction(),
                    isLeft = false,
                    leftOpened = leftOpened,
                    rightOpened = rightOpened
                )
            } else {
                setFadeByOffset(
                    offsetFraction = pageOffsetFraction(),
                    isLeft = true,
                    leftOpened = leftOpened,
                    rightOpened = rightOpened
                )
            }
        }
    }
}
