/*
 * Draws a gacha type icon, and the renderer is fixed by which public constructor is used rather
 * than by a kind argument.
 */
package app.gacha.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import badges.TypeIcon
import com.prinovio.loki.domain.gacha.model.Gacha

class GachaTypeDispatcher private constructor(
    private val kind: Int,
    private val gachaType: Gacha.GachaType,
    private val modifier: Modifier,
    private val changedBits: Int
) : @Composable () -> Unit {

    /**
     * Putting the type first sets kind 1, which renders the TypeIcon badge.
     */
    constructor(gachaType: Gacha.GachaType, modifier: Modifier, changedBits: Int) :
        this(1, gachaType, modifier, changedBits)

    /**
     * Putting the modifier first sets kind 0, which calls drawGachaTypeIcon, so swapping the
     * argument order switches the renderer.
     */
    constructor(modifier: Modifier, gachaType: Gacha.GachaType, changedBits: Int) :
        this(0, gachaType, modifier, changedBits)

    @Composable
    override fun invoke() {
        when (kind) {
            0 -> GachaComposables.drawGachaTypeIcon(modifier, gachaType)
            else -> TypeIcon(gachaType, modifier)
        }
    }
}
