package app.avatar.state

import com.prinovio.loki.domain.monetize.model.Electric
import kotlinx.collections.immutable.ImmutableList

/** The energy offers shown in a chat room's energy sheet. */
typealias Electrics = ImmutableList<Electric>
