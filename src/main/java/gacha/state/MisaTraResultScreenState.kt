/*
 * A result phase for a list of draws, with an optional campaign. isRedrawEnabled is a separate
 * field, while isRedrawable stays false.
 */
package gacha.state

import com.prinovio.loki.domain.contents.model.Asset
import com.prinovio.loki.domain.gacha.model.Gacha
import com.prinovio.loki.domain.gacha.model.GachaCampaign
import com.prinovio.loki.domain.gacha.model.MisaTraOption

internal data class MisaTraResultScreenState(
    val campaign: GachaCampaign?,
    val gachaList: List<Gacha>,
    val misaTraOption: MisaTraOption,
    val background: Asset,
    val isRedrawEnabled: Boolean
) : MisaTraPhase {
    override val isSkippable = false
    override val isRedrawable = false
}
