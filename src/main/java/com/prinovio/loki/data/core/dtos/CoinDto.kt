/*
 * Wraps a coin count and converts it to the domain Coin with the same integer value.
 */
package com.prinovio.loki.data.core.dtos

import com.prinovio.loki.domain.user.model.Coin
import app.network.connectivity.DomainConvertible

data class CoinDto(
    val coin: Int
) : DomainConvertible<Coin> {
    override val transform get() = {
        Coin(value = coin)
    }
}
