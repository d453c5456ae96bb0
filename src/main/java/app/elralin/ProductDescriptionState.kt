/*
 * Gem counts, an optional background image and a membership flag for one product.
 */
package app.elralin

/**
 * The constructor is internal, so only code in this module can create instances.
 */
data class ProductDescriptionState internal constructor(
    val gems: Int,
    val paidGems: Int,
    val bonusGems: Int,
    val backgroundImageUrl: String?,
    val isMembershipItem: Boolean,
)
