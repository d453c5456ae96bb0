package com.prinovio.loki.domain.user.model

/**
 * The user's gem balance.
 */
data class Coin(
    val value: Int,
)
