package com.prinovio.loki.domain.gacha.model

import kotlinx.serialization.Serializable

/**
 * A way to draw a campaign's gacha: how many cards, and for what price.
 */
@Serializable
data class MisaTraOption(
    val id: String,
    val title: String,
    val subtitle: String?,
    val price: Int,
    val count: Int,
    val type: OptionType,
) : java.io.Serializable {
    /** The number of cards one draw gives. */
    val drawCount: Int
        get() = count

    /** The gems the draw costs. */
    val coins: Int
        get() = price

    /** Free draws are the event's key draws; the others are paid. */
    val rewardType: RewardType
        get() = when (type) {
            OptionType.FREE -> RewardType.KEY_EVENT
            OptionType.PAID -> RewardType.PAID
        }

    enum class OptionType {
        PAID,
        FREE,
    }

    enum class RewardType {
        KEY_EVENT,
        PAID,
    }
}
