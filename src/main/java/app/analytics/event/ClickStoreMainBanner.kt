/*
 * Builds the click_store_main_banner analytics event for a tap on a store main banner.
 */
package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

/**
 * Membership goes out as "y" or "n" and a non-numeric bannerId as 0; the set keeps its listed
 * order, so banner id comes last.
 */
data class ClickStoreMainBanner(
    val bannerId: String,
    val promoType: StoreBannerPromoType,
    val isMembership: Boolean,
) : AnalyticsEvent(
    eventName = "click_store_main_banner",
    params = linkedSetOf(
        EventParameter("promo_type", promoType.value),
        EventParameter("is_membership", if (isMembership) "y" else "n"),
        EventParameter("banner_id", bannerId.toIntOrNull() ?: 0),
    )
)
