/*
 * A ProductState entry for a discounted offer, with its own prices, discount rate, optional
 * background image and title texts.
 */
package app.elralin

/**
 * Only isMembership, currency (USD) and isFlashOffer (false) have defaults; callers must pass
 * every other field.
 */
data class FlashSale(
    override val itemId: String,
    override val itemName: String,
    val productKey: String,
    val gemAmount: Int,
    val originalPrice: Float,
    val discountPrice: Float,
    val disCountRate: String,
    val backgroundImageUrl: String?,
    val titleString: String,
    val subTitleString: String,

    override val paidGems: Int,
    override val bonusGems: Int,
    override val membershipBonusGems: Int,
    override val displayPrice: String,
    override val currency: String = "USD",
    override val isMembership: Boolean = false,
    override val isFlashOffer: Boolean = false,
): ProductState
