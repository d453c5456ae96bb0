package app.elralin

/**
 * A gem product in the gem store list, with the gems it gives and its shown price.
 */
sealed interface ProductState {
    val itemId: String
    val itemName: String
    val paidGems: Int
    val bonusGems: Int
    val membershipBonusGems: Int
    val displayPrice: String
    val currency: String
    val isMembership: Boolean
    val isFlashOffer: Boolean
}
