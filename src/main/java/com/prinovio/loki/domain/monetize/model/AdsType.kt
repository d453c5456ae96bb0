package com.prinovio.loki.domain.monetize.model

/**
 * What a rewarded ad pays out: character energy or the user's daily reward.
 */
enum class AdsType {
    ELECTRIC,
    USER_DAILY_REWARD,
}
