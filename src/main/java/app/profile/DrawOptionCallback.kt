package app.profile

import app.gacha.draw.ClickPaidDraw
import app.gacha.state.GachaState
import com.prinovio.loki.domain.gacha.model.MisaTraOption

/**
 * The click of a paid draw button of the gacha home (app.gacha.home.MisaTraContent, kind 15): asks
 * the gacha view model, through [dispatcher], to draw with [option] at the coins that [state] holds.
 */
class DrawOptionCallback(
    private val dispatcher: (Any?) -> Any?,
    private val option: MisaTraOption,
    private val state: GachaState,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        dispatcher(ClickPaidDraw(option, state.currentCoin))
    }
}
