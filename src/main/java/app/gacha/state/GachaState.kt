package app.gacha.state

import com.prinovio.loki.domain.gacha.model.GachaCampaign
import com.prinovio.loki.domain.gacha.model.GachaProbability
import com.prinovio.loki.domain.gacha.model.MisaTraOption
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * State of the gacha screen: the campaign, the user's coins, the draw options, the latest list the
 * screen shows and the open dialog. Each load of the gacha view model fills its own fields.
 */
data class GachaState(
    val campaign: GachaCampaign = GachaCampaign.empty(),
    val currentCoin: Int = 0,
    val showUserDialog: Boolean = false,
    val freeDrawOption: MisaTraOption? = null,
    val paidDrawOptions: ImmutableList<MisaTraOption> = persistentListOf(),
    val transactionsLatest: ImmutableList<GachaProbability> = persistentListOf(),
    val dialog: Dialog = Dialog.None,
    /** Whether the user is a member, as the gem store's view event reports it; no load of the gacha screen fills it. */
    val trackingSource: Boolean = false,
) {
    /** The campaign whose banner the draw buttons stand under. */
    val banner: GachaCampaign get() = campaign

    /** The draw shown first, over the others: the free draw, while there is one. */
    val drawOption: MisaTraOption? get() = freeDrawOption

    /** The paid draws, one button each. */
    val drawOptions: List<MisaTraOption> get() = paidDrawOptions
}
