/*
 * Renders one gacha item in one of three styles chosen by kind, each given the same gacha and
 * modifier: 0 is the GachaComposables collection card, 1 is the GachaCardUi card, and any other
 * value is GachaComponents.GachaItem.
 */
package app.gacha.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.gacha.ui2.GachaCardUi
import com.prinovio.loki.domain.gacha.model.Gacha
import items.GachaComponents

class GachaDispatcher(
    private val gacha: Gacha,
    private val modifier: Modifier,
    private val changedBits: Int,
    private val kind: Int
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        when (kind) {
            0 -> GachaComposables.drawCollection(gacha, modifier)
            1 -> GachaCardUi.GachaCardContent(gacha, modifier)
            else -> GachaComponents.GachaItem(gacha, modifier)
        }
    }
}
