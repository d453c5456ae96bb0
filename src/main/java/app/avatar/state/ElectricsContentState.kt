/*
 * Loaded electrics list, plus the electric the user has picked, if any.
 */
package app.avatar.state

import com.prinovio.loki.domain.monetize.model.Electric

data class ElectricsContentState(
    val selectedElectric: Electric?,
    val electrics: Electrics,
): ElectricsState {
    /**
     * Returns the picked electric, which stays null until one is chosen.
     */
    override fun getElectric(): Electric? = selectedElectric
}
