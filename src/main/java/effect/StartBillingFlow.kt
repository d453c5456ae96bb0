/*
 * An effect carrying Play Billing ProductDetails plus display and pricing data for starting a
 * billing flow. Its equality, hashing and toString are written out by hand.
 */
package effect

import com.android.billingclient.api.ProductDetails

internal class StartBillingFlow(
    val targetId: String,
    val productDetails: ProductDetails,
    val itemName: String,
    val price: Float,
    val disCountRate: String,
    val discountPrice: Float,
    val isMembership: Boolean
) : UiEffect {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StartBillingFlow) return false
        if (targetId != other.targetId) return false
        // Equality of the whole effect depends on ProductDetails.equals, and its hash depends on
        // ProductDetails.hashCode.
        if (productDetails != other.productDetails) return false
        if (itemName != other.itemName) return false
        // compareTo treats NaN as equal to itself and 0.0f as unequal to -0.0f, in line with
        // Float.hashCode.
        if (price.compareTo(other.price) != 0) return false
        if (disCountRate != other.disCountRate) return false
        if (discountPrice.compareTo(other.discountPrice) != 0) return false
        return isMembership == other.isMembership
    }

    override fun hashCode(): Int {
        var result = targetId.hashCode()
        result = result * 31 + productDetails.hashCode()
        result = result * 31 + itemName.hashCode()
        // No currency is taken at all, yet every instance mixes in the same USD hash and toString
        // prints currency=USD.
        result = result * 31 + "USD".hashCode()
        result = result * 31 + price.hashCode()
        result = result * 31 + disCountRate.hashCode()
        result = result * 31 + discountPrice.hashCode()
        return result * 31 + isMembership.hashCode()
    }

    override fun toString(): String {
        return "StartBillingFlow(targetId=$targetId, productDetails=$productDetails, itemName=$itemName, currency=USD, price=$price, disCountRate=$disCountRate, discountPrice=$discountPrice, isMembership=$isMembership)"
    }
}
