package app.ui.compose

import app.gacha.draw.ClickFreeDraw
import com.prinovio.loki.domain.gacha.model.MisaTraOption

/**
 * The click of the selected (free) draw button of the gacha home (app.gacha.home.MisaTraContent,
 * kind 28): asks the gacha view model, through [dispatcher], to draw with [option].
 */
class ActionCallback(
    private val kind: Int,
    private val dispatcher: (Any?) -> Any?,
    private val option: MisaTraOption,
) : () -> Unit {
    override fun invoke() {
        dispatcher(ClickFreeDraw(option))
    }
}
