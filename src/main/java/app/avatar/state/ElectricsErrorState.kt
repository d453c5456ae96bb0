/*
 * Error branch of ElectricsState, which carries the ServiceError that stopped electrics from
 * loading.
 */
package app.avatar.state

import com.prinovio.loki.domain.core.error.model.ServiceError
import com.prinovio.loki.domain.monetize.model.Electric

data class ElectricsErrorState(
    val serviceError: ServiceError,
): ElectricsState {
    /**
     * An error state holds no electric, so this always returns null.
     */
    override fun getElectric(): Electric? = null
}
