/*
 * A gacha intent for a paid draw, carrying the option and current coins.
 */
package app.gacha.draw

import com.prinovio.loki.domain.gacha.model.MisaTraOption

data class ClickPaidDraw(val drawOption: MisaTraOption, val currentCoin: Int) : GachaIntent
