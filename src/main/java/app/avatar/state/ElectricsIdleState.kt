package app.avatar.state

import com.prinovio.loki.domain.monetize.model.Electric

/** The energy sheet before its first load: nothing offered, nothing selected. */
data object ElectricsIdleState : ElectricsState {
    override fun getElectric(): Electric? = null
}
