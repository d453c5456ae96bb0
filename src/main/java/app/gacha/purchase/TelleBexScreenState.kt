package app.gacha.purchase

import com.prinovio.loki.domain.gacha.model.Gacha
import com.prinovio.loki.domain.gacha.model.GachaCampaign

/**
 * State of the mileage exchange screen: the campaign, the cards that can be bought with mileage and
 * the purchase dialog.
 */
data class TelleBexScreenState(
    val campaign: GachaCampaign = GachaCampaign.empty(),
    val collections: List<Gacha> = emptyList(),
    val dialogState: TelleBexDialogState = TelleBexDialogState(),
)
