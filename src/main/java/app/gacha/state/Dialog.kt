package app.gacha.state

import com.prinovio.loki.domain.gacha.model.MisaTraOption

/**
 * The dialog the gacha screen shows over its content.
 */
sealed interface Dialog {

    /** No dialog is shown. */
    data object None : Dialog

    /**
     * Asks to confirm a paid draw with [drawOption]; [canExchange] tells whether the user's coins
     * cover its price.
     */
    data class DrawOption(val canExchange: Boolean, val drawOption: MisaTraOption) : Dialog
}
