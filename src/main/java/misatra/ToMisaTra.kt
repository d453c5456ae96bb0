/*
 * An event that carries a gacha draw's option and result; the gacha home graph builds it from
 * DrawResult.
 */
package misatra

import com.prinovio.loki.domain.gacha.model.MisaTraOption
import com.prinovio.loki.domain.gacha.model.GachaResult

data class ToMisaTra(
    val drawOption: MisaTraOption,
    val gachaResult: GachaResult
) : MisaTraEvent
