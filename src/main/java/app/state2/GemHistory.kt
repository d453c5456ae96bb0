package app.state2

import com.prinovio.loki.domain.monetize.model.CoinHistory

/** One entry of the gem history; the name this package uses for [CoinHistory]. */
typealias GemHistory = CoinHistory
