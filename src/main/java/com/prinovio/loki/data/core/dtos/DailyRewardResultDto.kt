/*
 * Maps a daily reward claim response to a RewardReceiveResult that keeps only the coin change.
 */
package com.prinovio.loki.data.core.dtos

import com.prinovio.loki.domain.monetize.model.RewardReceiveResult
import app.network.connectivity.DomainConvertible

data class DailyRewardResultDto(
    val id: String,
    val createdAt: Long,
    val updatedAt: Long,
    val coinType: String,
    val previousCoin: Int,
    val coinVariation: Int,
    val currentCoin: Int
) : DomainConvertible<RewardReceiveResult> {
    /**
     * The getter builds a new lambda on each read, so a coinVariation of 5 becomes a coinEarned of
     * "5".
     */
    override val transform: () -> RewardReceiveResult
        get() = { RewardReceiveResult(coinEarned = coinVariation.toString()) }

    override fun toDomain(): RewardReceiveResult = transform()
}
