/*
 * A gacha intent that confirms a draw with the chosen option.
 */
package app.gacha.draw

import com.prinovio.loki.domain.gacha.model.MisaTraOption

data class ConfirmDrawGacha(val drawOption: MisaTraOption) : GachaIntent
