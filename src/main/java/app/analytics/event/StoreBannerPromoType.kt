package app.analytics.event

/**
 * Kind of store main banner that was tapped; [value] is sent as "promo_type".
 */
enum class StoreBannerPromoType(val value: String) {
    Membership("membership"),
    Discord("discord"),
}
