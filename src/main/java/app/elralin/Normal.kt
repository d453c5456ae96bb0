/*
 * A ProductState entry with prices and a discount rate, but no background image or title texts.
 */
package app.elralin

/**
 * isMembership must be passed, while currency defaults to USD and isFlashOffer to false.
 */
data class Normal(
    override val itemId: String,
    override val itemName: String,
    val productKey: String,
    val gemAmount: Int,
    val originalPrice: Float,
    val discountPrice: Float,
    val disCountRate: String,

    override val paidGems: Int,
    override val bonusGems: Int,
    override val membershipBonusGems: Int,
    override val displayPrice: String,
    override val currency: String = "USD",
    override val isMembership: Boolean,
    override val isFlashOffer: Boolean = false,
) : ProductState
