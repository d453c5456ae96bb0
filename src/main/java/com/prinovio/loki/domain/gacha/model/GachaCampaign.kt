/*
 * Holds the ids and media URLs for one gacha campaign, with a factory for a blank instance.
 */
package com.prinovio.loki.domain.gacha.model

data class GachaCampaign(
    val id: String,
    val campaignTitle: String,
    val logoImageUrl: String,
    val backgroundVideoUrl: String,
    val backgroundVideoPreviewUrl: String?,
    val drawLogoImageUrl: String
) {
    companion object {
        /**
         * The nullable preview URL gets a non-null value here, as every other field does.
         */
        fun empty() = GachaCampaign("", "", "", "", "", "")
    }
}
