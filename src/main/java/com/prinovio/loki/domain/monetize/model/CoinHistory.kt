package com.prinovio.loki.domain.monetize.model

/**
 * One change of the gem balance, with the balance before and after it.
 */
data class CoinHistory(
    val id: String,
    val createdAt: Long,
    val updatedAt: Long,
    val coinType: CoinType,
    val previousCoin: Int,
    val currentCoin: Int,
    val coinVariation: Int,
    val description: String,
) {
    enum class CoinType {
        PAID,
        BONUS,
        FREE,
        MEMBERSHIP,
    }
}
