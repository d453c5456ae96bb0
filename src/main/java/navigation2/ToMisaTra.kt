/*
 * Navigation action that carries a draw option, a gacha result and a flag for showing only the
 * result.
 */
package navigation2

import com.prinovio.loki.domain.gacha.model.MisaTraOption
import com.prinovio.loki.domain.gacha.model.GachaResult

data class ToMisaTra(
    val drawOption: MisaTraOption,
    val gachaResult: GachaResult,
    val showResultOnly: Boolean
) : NavigationAction
