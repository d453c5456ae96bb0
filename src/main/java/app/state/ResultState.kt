package app.state

import com.prinovio.loki.domain.gacha.model.GachaResult
import com.prinovio.loki.domain.gacha.model.MisaTraOption

/**
 * A finished gacha draw: the draw option used and what it gave.
 */
data class ResultState(
    val drawOption: MisaTraOption,
    val result: GachaResult,
) : app.events.Action
