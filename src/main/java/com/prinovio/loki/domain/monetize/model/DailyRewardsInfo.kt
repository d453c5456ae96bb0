/*
 * Daily reward schedule: a target day, a maximum reward and the list of per-day items.
 */
package com.prinovio.loki.domain.monetize.model

data class DailyRewardsInfo(
    val id: String,
    val targetDay: Int,
    val maxReward: Int,
    val dailyRewards: ArrayList<DailyRewardItem>,
)
