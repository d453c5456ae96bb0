/*
 * Result of receiving a reward, with the earned coin amount kept as a string.
 */
package com.prinovio.loki.domain.monetize.model

data class RewardReceiveResult(
    val coinEarned: String,
)
