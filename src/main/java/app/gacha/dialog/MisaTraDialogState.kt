package app.gacha.dialog

import app.dialog.Dialog
import com.prinovio.loki.domain.gacha.model.MisaTraOption

/**
 * The redraw confirmation dialog of the draw screen: whether the user's coins cover the price of
 * [drawOption].
 */
data class MisaTraDialogState(
    val canAfford: Boolean,
    val drawOption: MisaTraOption,
) : Dialog
