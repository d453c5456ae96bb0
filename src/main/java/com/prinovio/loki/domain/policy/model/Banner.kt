/*
 * Holds promotion banners as a sealed set of four immutable data variants; each exposes imageUrl
 * through the interface, so callers can read the image without a type check, and a when over
 * Banner can be exhaustive.
 */
package com.prinovio.loki.domain.policy.model

sealed interface Banner {
    val imageUrl: String

    /**
     * Only variant with externalUrl and no scheme.
     */
    data class WebViewBanner(
        val id: String,
        val title: String,
        val button: String,
        override val imageUrl: String,
        val externalUrl: String,
        val promotionType: String
    ) : Banner

    /**
     * Only variant with days and an iconImageUrl.
     */
    data class TimeLimitedBanner(
        val id: String,
        val title: String,
        val button: String,
        val days: Int,
        val scheme: String,
        override val imageUrl: String,
        val iconImageUrl: String,
        val promotionType: String
    ) : Banner

    data class CharacterBanner(
        val id: String,
        val title: String,
        val button: String,
        val scheme: String,
        override val imageUrl: String,
        val promotionType: String
    ) : Banner

    data class DefaultBanner(
        val id: String,
        val title: String,
        val button: String,
        val scheme: String,
        override val imageUrl: String,
        val promotionType: String
    ) : Banner
}
