/*
 * Records a gem-click analytics event with value semantics over its seven stored properties. The
 * currency argument is accepted but dropped, so two events that differ only in currency compare
 * equal, hash the same and print the same USD label. Equality and hashing stay consistent because
 * the hash adds only a constant where the currency would go.
 */
package app.analytics.events2

internal class NormalGemClickedEvent(
    val itemId: String,
    val productKey: String,
    val itemName: String,
    // Not kept; the event always reports USD.
    currency: String,
    val price: Float,
    val disCountRate: String,
    val discountPrice: Float,
    val isMembership: Boolean,
) : AnalyticsEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NormalGemClickedEvent) return false

        if (itemId != other.itemId) return false
        if (productKey != other.productKey) return false
        if (itemName != other.itemName) return false
        // Float fields go through compareTo, so NaN prices compare equal and 0.0 differs from
        // -0.0, as Float.hashCode also does.
        if (price.compareTo(other.price) != 0) return false
        if (disCountRate != other.disCountRate) return false
        if (discountPrice.compareTo(other.discountPrice) != 0) return false
        if (isMembership != other.isMembership) return false
        return true
    }

    override fun hashCode(): Int {
        var result = itemId.hashCode()
        result = 31 * result + productKey.hashCode()
        result = 31 * result + itemName.hashCode()
        result = 31 * result + "USD".hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + disCountRate.hashCode()
        result = 31 * result + discountPrice.hashCode()
        result = 31 * result + isMembership.hashCode()
        return result
    }

    override fun toString(): String {
        return "NormalGemClicked(itemId=$itemId, productKey=$productKey, itemName=$itemName, currency=USD, " +
            "price=$price, disCountRate=$disCountRate, discountPrice=$discountPrice, isMembership=$isMembership)"
    }
}
