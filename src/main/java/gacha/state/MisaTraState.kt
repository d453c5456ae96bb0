/*
 * Pairs the current dialog with the drawn list, the phase and a non-null campaign. The shorter
 * constructor starts with the dialog set to Hidden.
 */
package gacha.state

import app.dialog.Dialog
import app.gacha.dialog.Hidden
import com.prinovio.loki.domain.gacha.model.GachaCampaign
import com.prinovio.loki.domain.gacha.model.Gacha

internal data class MisaTraState(
    val misaTraDialogState: Dialog,
    val gachaList: List<Gacha>,
    val phase: MisaTraPhase,
    val campaign: GachaCampaign
) {
    constructor(
        gachaList: List<Gacha>,
        phase: MisaTraPhase,
        campaign: GachaCampaign
    ) : this(Hidden, gachaList, phase, campaign)
}
