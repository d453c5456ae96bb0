package com.prinovio.loki.data.core.dtos

import com.google.gson.annotations.SerializedName
import com.prinovio.loki.domain.monetize.model.CoinHistory
import app.network.connectivity.DomainConvertible

data class CoinHistoryDto(
    val id: String,
    val createdAt: Long,
    val updatedAt: Long,
    val coinType: CoinType,
    val previousCoin: Int,
    val currentCoin: Int,
    val coinVariation: Int,
    val description: String
) : DomainConvertible<CoinHistory> {
    override val transform: () -> CoinHistory
        get() = {
            CoinHistory(
                id = id,
                createdAt = createdAt,
                updatedAt = updatedAt,
                coinType = when (coinType) {
                    CoinType.PAID -> CoinHistory.CoinType.PAID
                    CoinType.BONUS -> CoinHistory.CoinType.BONUS
                    CoinType.FREE -> CoinHistory.CoinType.FREE
                    CoinType.MEMBERSHIP -> CoinHistory.CoinType.MEMBERSHIP
                },
                previousCoin = previousCoin,
                currentCoin = currentCoin,
                coinVariation = coinVariation,
                description = description
            )
        }

    override fun toDomain(): CoinHistory = transform.invoke()

    @Suppress("unused")
    enum class CoinType {
        // Gson matches these lowercase wire values, so "bonus" becomes BONUS.
        @SerializedName("paid")
        PAID,

        @SerializedName("bonus")
        BONUS,

        @SerializedName("free")
        FREE,

        @SerializedName("membership")
        MEMBERSHIP
    }
}
