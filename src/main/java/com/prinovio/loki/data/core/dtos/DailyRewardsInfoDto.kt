package com.prinovio.loki.data.core.dtos

import com.prinovio.loki.domain.monetize.model.DailyRewardsInfo
import app.network.connectivity.DomainConvertible

data class DailyRewardsInfoDto(
    val id: String,
    val createdAt: Long,
    val updatedAt: Long,
    val targetDay: Int,
    val maxReward: Int,
    val dailyRewards: List<DailyRewardsDto>
) : DomainConvertible<DailyRewardsInfo> {

    override val transform: () -> DailyRewardsInfo
        get() = {
            val rewards = dailyRewards.map(DailyRewardsDto::toDomain)
            DailyRewardsInfo(
                id = id,
                targetDay = targetDay,
                maxReward = maxReward,
                dailyRewards = ArrayList(rewards)
            )
        }

    override fun toDomain(): DailyRewardsInfo = transform()
}
