/*
 * Signals the start of a purchase, with price and discounted price as Float. A trailing "%" is
 * removed from the discount rate once, so "20%" becomes "20" and "20" stays unchanged. The
 * discounted price goes under the "$revenue" key, where the backslash keeps Kotlin from reading it
 * as a template.
 */
package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter
import app.util.MapUtils

class PurchaseStartEvent(
    val itemId: String,
    val itemName: String,
    val price: Float,
    val discountRate: String,
    val discountedPrice: Float,
) : AnalyticsEvent(
    name = "purchase_start",
    params = MapUtils.toParameterMap(
        EventParameter("item_id", itemId),
        EventParameter("item_name", itemName),
        EventParameter("price", price),
        EventParameter("discount_rate", discountRate.removeSuffix("%")),
        EventParameter("\$revenue", discountedPrice),
    ),
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchaseStartEvent) return false
        if (itemId != other.itemId) return false
        if (itemName != other.itemName) return false
        // compareTo is used instead of != because it treats NaN as equal to NaN and 0.0 as
        // different from -0.0, which keeps equals consistent with Float.hashCode.
        if (price.compareTo(other.price) != 0) return false
        // The raw rate is compared here, so "20%" and "20" are unequal even though both send "20".
        if (discountRate != other.discountRate) return false
        return discountedPrice.compareTo(other.discountedPrice) == 0
    }

    override fun hashCode(): Int {
        var result = itemId.hashCode()
        result = 31 * result + itemName.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + discountRate.hashCode()
        result = 31 * result + discountedPrice.hashCode()
        return result
    }

    override fun toString(): String =
        "PurchaseStart(itemId=$itemId, itemName=$itemName, price=$price, discountRate=$discountRate, " +
            "discountedPrice=$discountedPrice)"
}
