package app.billing

import com.android.billingclient.api.ProductDetails

/**
 * 구매에 필요한 정보를 하나로 묶은 데이터 클래스
 */
data class PurchaseParams(
    val productDetails: ProductDetails,
    val itemId: String,
    val itemName: String,
    val price: Float,
    val discountRate: String,
    val discountedPrice: Float
) {
    /**
     * Lists the fields in declaration order, like the default data class text but labelled Params.
     */
    override fun toString(): String =
        "Params(productDetails=" + productDetails + ", itemId=" + itemId + ", itemName=" + itemName +
            ", price=" + price + ", discountRate=" + discountRate + ", discountedPrice=" + discountedPrice + ")"

    companion object {
        /** The parameters of a membership plan's join: [planId] is the plan's name. */
        operator fun invoke(
            product: ProductDetails,
            itemId: String,
            planId: String,
            price: Float,
            discountRate: String,
            discountedPrice: Float,
        ): PurchaseParams = PurchaseParams(product, itemId, planId, price, discountRate, discountedPrice)
    }
}
