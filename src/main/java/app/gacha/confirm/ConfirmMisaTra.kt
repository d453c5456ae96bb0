/*
 * Gacha confirm action carrying the MisaTraOption chosen for the draw.
 */
package app.gacha.confirm

import com.prinovio.loki.domain.gacha.model.MisaTraOption

data class ConfirmMisaTra(
    val drawOption: MisaTraOption,
) : GachaConfirmAction
