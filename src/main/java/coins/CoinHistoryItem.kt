package coins

import U.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.character.ui2.CoinAmountRow
import com.prinovio.loki.domain.monetize.model.CoinHistory

/**
 * The gem history's row (app.character.ui2.CoinAmountRow) under the name and compiled form that
 * app.player.ComposeLambda2's restart calls, run with an explicit composer.
 */
object CoinHistoryItemKt {

    /** [name], [amount] (its time) and [count]; a row without a [coinType] shows its plain count, as PAID does. */
    @Suppress("UNUSED_PARAMETER")
    fun CoinHistoryItem(
        name: String, amount: Long, count: Int, coinType: CoinHistory.CoinType?, modifier: Modifier?,
        composer: Composer, changed: Int,
    ) = callComposable(composer) {
        CoinAmountRow(name, amount, count, coinType ?: CoinHistory.CoinType.PAID, modifier ?: Modifier)
    }
}
