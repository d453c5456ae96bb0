package com.prinovio.loki.data.core.dtos

import com.google.gson.annotations.SerializedName
import com.prinovio.loki.domain.monetize.model.DailyRewardItem
import app.network.connectivity.DomainConvertible

data class DailyRewardsDto(
    val day: Int,
    val title: String,
    val rewardAmount: Int,
    val rewardType: RewardType,
    val received: Boolean
) : DomainConvertible<DailyRewardItem> {
    /**
     * rewardAmount always goes into gem, whatever rewardType holds. rewardType itself is not
     * carried over.
     */
    override val transform: () -> DailyRewardItem
        get() = {
            DailyRewardItem(
                received = received,
                title = title,
                day = day,
                gem = rewardAmount
            )
        }

    override fun toDomain(): DailyRewardItem = transform()

    enum class RewardType {
        @SerializedName("coin")
        Coin
    }
}
