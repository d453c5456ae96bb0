/*
 * Defaults to GachaCampaign.empty(), no GachaCard entries and a TelleBexDialogState with
 * visibility false and no Gacha.
 */
package app.gacha3

import com.prinovio.loki.domain.gacha.model.GachaCampaign

data class TelleBexScreenState(
    val campaign: GachaCampaign = GachaCampaign.empty(),
    val collections: List<GachaCard> = emptyList(),
    val dialogState: TelleBexDialogState = TelleBexDialogState()
)
