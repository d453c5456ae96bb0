/*
 * One day's entry in a daily reward list: its gem amount and whether it was received.
 */
package com.prinovio.loki.domain.monetize.model

data class DailyRewardItem(
    val day: Int,
    val title: String,
    val gem: Int,
    val received: Boolean,
)
