package gacha.state

import com.prinovio.loki.domain.contents.model.Asset
import com.prinovio.loki.domain.gacha.model.Gacha
import com.prinovio.loki.domain.gacha.model.GachaCampaign
import com.prinovio.loki.domain.gacha.model.MisaTraOption

internal data class GachaSingleDrawResultState(
    val campaign: GachaCampaign?,
    val gacha: Gacha,
    val misaTraOption: MisaTraOption,
    val background: Asset,
    val isRedrawEnabled: Boolean,
) : MisaTraPhase {
    /**
     * Holds the single-draw counterpart of MisaTraResultScreenState, with one Gacha. It is
     * likewise neither skippable nor redrawable.
     */
    override val isSkippable = false
    override val isRedrawable = false
}
