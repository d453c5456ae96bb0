/*
 * Turns a banner payload into one of four Banner variants, picking by which fields are set: an
 * external URL first, then a character promo type, then the starter-pack banner type, else the
 * default variant. Gson fills every field, including bannerType, from the JSON.
 */
package com.prinovio.loki.data.core.dtos

import com.google.gson.annotations.SerializedName
import com.prinovio.loki.domain.policy.model.Banner
import app.network.connectivity.DomainConvertible

data class BannersDto(
    val id: String,
    val createdAt: Long,
    val updatedAt: Long,
    val title: String?,
    val description: String?,
    val daysLeft: Int?,
    val rightText: String?,
    val rightTextType: String,
    val showType: String,
    val scheme: String?,
    val subtitle: String?,
    val button: String?,
    val image: String,
    val icon: String?,
    val promoType: String?,
    val externalUrl: String?,
    val bannerType: BannerType,
) : DomainConvertible<Banner> {
    /**
     * Optional text fields become empty strings, so every banner variant receives non-null text.
     * A getter, as Gson builds the DTO without running its initializers.
     */
    override val transform: () -> Banner get() = {
        when {
            // Tested first, so a banner with both an externalUrl and promoType "character" becomes
            // a WebViewBanner; the null check lets externalUrl pass as a non-null value.
            externalUrl != null ->
                Banner.WebViewBanner(
                    id,
                    title.orEmpty(),
                    rightText.orEmpty(),
                    image,
                    externalUrl,
                    promoType.orEmpty(),
                )

            // A plain string comparison, so a null or differently cased promoType falls through to
            // the later branches.
            promoType == "character" ->
                Banner.CharacterBanner(
                    id,
                    title.orEmpty(),
                    rightText.orEmpty(),
                    scheme.orEmpty(),
                    image,
                    promoType.orEmpty(),
                )

            // Only this variant takes daysLeft and icon; a missing daysLeft reaches the domain as
            // 0, and a starter-pack banner with an externalUrl still becomes a WebViewBanner.
            bannerType == BannerType.GEM_STORE_STARTER_PACK ->
                Banner.TimeLimitedBanner(
                    id,
                    title.orEmpty(),
                    rightText.orEmpty(),
                    daysLeft ?: 0,
                    scheme.orEmpty(),
                    image,
                    icon.orEmpty(),
                    promoType.orEmpty(),
                )

            else ->
                Banner.DefaultBanner(
                    id,
                    title.orEmpty(),
                    rightText.orEmpty(),
                    scheme.orEmpty(),
                    image,
                    promoType.orEmpty(),
                )
        }
    }

    /**
     * Gson maps each wire string to its constant through SerializedName, so
     * "gem_store_starter_pack" becomes GEM_STORE_STARTER_PACK, the only constant transform tests.
     */
    enum class BannerType {
        @SerializedName("default") DEFAULT,

        @SerializedName("membership_store") MEMBERSHIP_STORE,

        @SerializedName("gem_store") GEM_STORE,

        @SerializedName("transaction_history") TRANSACTION_HISTORY,

        @SerializedName("gem_store_bottom") GEM_STORE_BOTTOM,

        @SerializedName("gem_store_starter_pack") GEM_STORE_STARTER_PACK,

        @SerializedName("my_profile") MY_PROFILE,

        @SerializedName("chat_room_list") CHAT_ROOM_LIST,
    }
}
