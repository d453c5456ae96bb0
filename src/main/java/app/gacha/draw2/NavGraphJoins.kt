package app.gacha.draw2

import com.prinovio.loki.domain.gacha.model.GachaProbability
import dalvovik.DalvoVikScreenState

/*
 * The names that NavGraphLambda gives to members that the classes hold under other names.
 */

/** A probability's rate: its percentage, as the server's text. */
val GachaProbability.rate: String
    get() = percentage

/**
 * The alarm screen's state with its list cleared: the state holds no list (its alarm data, model
 * and backgrounds stay), so it is the state as it is.
 */
@Suppress("UNUSED_PARAMETER")
fun DalvoVikScreenState.copy(list: List<*>?): DalvoVikScreenState = this
