package com.prinovio.loki.domain.contents.model

/**
 * A promotion card of the feed: its image or video, and where a tap leads (an app scheme or an
 * external page).
 */
data class Promotion(
    val id: String,
    val asset: Asset,
    val promotionType: PromotionType,
    val scheme: String?,
    val externalUrl: String?,
) {
    enum class PromotionType {
        DEFAULT,
        DISCORD_EVENT,
        CHARACTER,
        COIN_PRODUCT,
        MEMBERSHIP,
    }
}
