/*
 * Describes a product-details analytics event as a value: two instances are equal when all seven
 * constructor properties match, and the hash mixes those same properties plus a fixed currency, so
 * equal events always hash alike. toString prints that fixed currency alongside the stored fields.
 */
package app.analytics.events2

internal class FindProductDetailsEvent(
    val id: String,
    val productKey: String,
    val itemName: String,
    val price: Float,
    val disCountRate: String,
    val discountPrice: Float,
    val isMembership: Boolean,
) : AnalyticsEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FindProductDetailsEvent) return false

        if (id != other.id) return false
        if (productKey != other.productKey) return false
        if (itemName != other.itemName) return false
        // Using compareTo instead of == makes NaN equal to NaN and 0.0 differ from -0.0, which
        // matches how Float.hashCode tells values apart.
        if (price.compareTo(other.price) != 0) return false
        if (disCountRate != other.disCountRate) return false
        if (discountPrice.compareTo(other.discountPrice) != 0) return false
        if (isMembership != other.isMembership) return false
        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 before adding the next field, so the order of the fields
        // changes the result.
        var result = id.hashCode()
        result = 31 * result + productKey.hashCode()
        result = 31 * result + itemName.hashCode()
        // The currency is always USD.
        result = 31 * result + "USD".hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + disCountRate.hashCode()
        result = 31 * result + discountPrice.hashCode()
        result = 31 * result + isMembership.hashCode()
        return result
    }

    override fun toString(): String {
        return "FindProductDetails(id=$id, productKey=$productKey, itemName=$itemName, currency=USD, " +
            "price=$price, disCountRate=$disCountRate, discountPrice=$discountPrice, isMembership=$isMembership)"
    }
}
