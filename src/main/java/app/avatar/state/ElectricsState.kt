package app.avatar.state

import com.prinovio.loki.domain.monetize.model.Electric

/**
 * What the energy (electrics) sheet of a chat room shows: the offers or a load error.
 */
interface ElectricsState {

    /** The offer picked in the sheet, or null when none is. */
    fun getElectric(): Electric?
}
