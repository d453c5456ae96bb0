/*
 * A gacha intent for tapping a free draw with this option.
 */
package app.gacha.draw

import com.prinovio.loki.domain.gacha.model.MisaTraOption

data class ClickFreeDraw(val drawOption: MisaTraOption) : GachaIntent
