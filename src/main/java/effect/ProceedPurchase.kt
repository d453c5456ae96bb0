/*
 * An effect carrying the product and pricing data needed to go ahead with a purchase. Equality,
 * hashing and toString are written by hand so that the unstored currency always counts as USD.
 */
package effect

internal class ProceedPurchase(
    val targetId: String,
    val productKey: String,
    val itemName: String,
    // Not stored: the effect always reports USD
    currency: String,
    val price: Float,
    val disCountRate: String,
    val discountPrice: Float,
    val isMembership: Boolean
) : UiEffect {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProceedPurchase) return false
        if (targetId != other.targetId) return false
        if (productKey != other.productKey) return false
        if (itemName != other.itemName) return false
        // compareTo makes NaN equal to NaN and 0.0f differ from -0.0f, which matches
        // Float.hashCode, so equal effects also hash alike.
        if (price.compareTo(other.price) != 0) return false
        if (disCountRate != other.disCountRate) return false
        if (discountPrice.compareTo(other.discountPrice) != 0) return false
        return isMembership == other.isMembership
    }

    override fun hashCode(): Int {
        var result = targetId.hashCode()
        result = result * 31 + productKey.hashCode()
        result = result * 31 + itemName.hashCode()
        // Every instance hashes the same currency string. Two effects built with "EUR" and "USD"
        // but otherwise matching are therefore equal and share a hash.
        result = result * 31 + "USD".hashCode()
        result = result * 31 + price.hashCode()
        result = result * 31 + disCountRate.hashCode()
        result = result * 31 + discountPrice.hashCode()
        return result * 31 + isMembership.hashCode()
    }

    override fun toString(): String {
        return "ProceedPurchase(targetId=$targetId, productKey=$productKey, itemName=$itemName, currency=USD, price=$price, disCountRate=$disCountRate, discountPrice=$discountPrice, isMembership=$isMembership)"
    }
}
