/*
 * Carries the collected and total item counts for a campaign collection, with its logo and
 * background image URLs.
 */
package com.prinovio.loki.domain.gacha.model

data class GachaCampaignCollection(
    val logoImageUrl: String,
    val backgroundImageUrl: String,
    val collectedItemCount: Int,
    val totalItemCount: Int,
) {
    /**
     * A call with the two Ints first picks this constructor, which passes them on to the primary
     * constructor in its declared order.
     */
    constructor(
        collectedItemCount: Int,
        totalItemCount: Int,
        logoImageUrl: String,
        backgroundImageUrl: String,
    ) : this(logoImageUrl, backgroundImageUrl, collectedItemCount, totalItemCount)
}
