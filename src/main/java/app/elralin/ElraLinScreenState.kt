/*
 * Holds everything the screen renders as one immutable snapshot: gem count, membership flags and
 * texts, an optional starter pack banner, banner and product lists, and purchase-progress flags.
 */
package app.elralin

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class ElraLinScreenState(
    val gems: Int,
    val hasMembership: Boolean,
    val starterPackBanner: StarterPackBannerState?,
    val banners: ImmutableList<BannerState>,
    val products: ImmutableList<ProductState>,
    val purchaseInProgress: Boolean,
    val enablePurchaseInProgressUi: Boolean,
    val membershipInfoTitle: String,
    val membershipInfoDescription: String,
) {
    /**
     * The no-argument constructor gives the empty starting state: zero gems, no membership, no
     * starter pack banner, empty lists, both flags false and blank texts.
     */
    constructor() : this(
        gems = 0,
        hasMembership = false,
        starterPackBanner = null,
        banners = persistentListOf(),
        products = persistentListOf(),
        purchaseInProgress = false,
        enablePurchaseInProgressUi = false,
        membershipInfoTitle = "",
        membershipInfoDescription = "",
    )
}
