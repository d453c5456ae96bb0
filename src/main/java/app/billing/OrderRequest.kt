/*
 * Serializable order record with product, item, original and discounted price and an optional pay
 * key; @SerialName fixes its serialized type name independently of the Kotlin class name.
 */
package app.billing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.prinovio.loki.feature.billing.models.OrderRequest")
data class OrderRequest(
    val orderId: String,
    val productKey: String,
    val productType: String,
    val itemId: String,
    val itemName: String,
    val price: Float,
    val discountRate: String,
    val discountedPrice: Float,
    val payKey: String?
)
