package elralin

import app.elralin.FlashSale
import app.elralin.HolidaySale
import app.elralin.Normal
import app.elralin.ProductState
import com.prinovio.loki.domain.core.dataOrNull
import com.prinovio.loki.domain.monetize.model.Product
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.update

/**
 * Loads the gem products and stores them as the list the store shows, in the server's order.
 * Returns the stored list, or null when the product call gave no data; on null, earlier products
 * stay in state. (ProductLoader builds the same list from another shape of product.)
 */
suspend fun LoadProductsJob(viewModel: StoreViewModel): PersistentList<ProductState>? {
    val products = viewModel.elraLinUseCase.getProducts().dataOrNull() ?: return null
    val persisted = products.map { it.toProductState() }.toPersistentList()
    viewModel.stateFlow.update { state ->
        state.copy(products = persisted)
    }
    return persisted
}

/**
 * Flash sales and holiday sales keep their own states; every other product is a Normal one. A
 * missing discount shows as 0, and a discount rate of 20 as "20%".
 */
private fun Product.toProductState(): ProductState {
    val discountPrice = discountedPrice ?: 0f
    val rate = "${discountRate ?: 0}%"
    return when (sellType) {
        Product.SellType.FlashSale -> FlashSale(
            itemId = id,
            itemName = name,
            productKey = storeProductKey,
            gemAmount = coin,
            originalPrice = price,
            discountPrice = discountPrice,
            disCountRate = rate,
            backgroundImageUrl = backgroundImageUrl,
            titleString = name,
            subTitleString = displayPrice,
            paidGems = paidCoin,
            bonusGems = bonusCoin,
            membershipBonusGems = membershipBonusCoin,
            displayPrice = displayPrice,
            isFlashOffer = true,
        )
        Product.SellType.NormalHoliday, Product.SellType.MembershipHoliday -> HolidaySale(
            itemId = id,
            itemName = name,
            productKey = storeProductKey,
            gemAmount = coin,
            originalPrice = price,
            discountPrice = discountPrice,
            disCountRate = rate,
            backgroundImageUrl = backgroundImageUrl,
            titleString = name,
            subTitleString = displayPrice,
            paidGems = paidCoin,
            bonusGems = bonusCoin,
            membershipBonusGems = membershipBonusCoin,
            displayPrice = displayPrice,
            isMembership = sellType == Product.SellType.MembershipHoliday,
        )
        Product.SellType.Normal, Product.SellType.StarterPack, Product.SellType.Membership -> Normal(
            itemId = id,
            itemName = name,
            productKey = storeProductKey,
            gemAmount = coin,
            originalPrice = price,
            discountPrice = discountPrice,
            disCountRate = rate,
            paidGems = paidCoin,
            bonusGems = bonusCoin,
            membershipBonusGems = membershipBonusCoin,
            displayPrice = displayPrice,
            isMembership = sellType == Product.SellType.Membership,
        )
    }
}
