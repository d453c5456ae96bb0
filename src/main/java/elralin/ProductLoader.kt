/*
 * Loads the store products and turns each one into a FlashSale, Normal or HolidaySale card chosen
 * by the ordinal of its sale type, then stores the whole list as the products field of the view
 * model's state and returns it. All cards share the sku, title, price, quantity, discount and
 * activity fields; flash and holiday cards add the formatted remaining time and reuse the title as
 * both dialog and confirm title. When no data comes back, the state is untouched and null is
 * returned.
 */
package elralin

import com.prinovio.loki.domain.core.dataOrNull
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.update
import app.elralin.FlashSale
import app.elralin.HolidaySale
import app.elralin.Normal

suspend fun ProductLoader(viewModel: StoreViewModel): PersistentList<Any>? {
    val products = viewModel.elraLinUseCase.getProducts().dataOrNull()
    // Mapping is all-or-nothing: an ordinal above 5 throws NoWhenBranchMatchedException out of the
    // loader, so nothing is stored when any one product is unknown.
    val list = products?.map {
        with(viewModel.mapper) {
            // A missing discount value becomes 0f, so every card carries a number.
            val discount: Float = it.saleDiscountValue ?: 0f
            // The percentage is interpolated as it stands, so an integer 25 yields "25%"; no
            // rounding or formatting is applied.
            val percentLabel = "${it.saleDiscountPercentage}%"
            // Branches follow the declaration order of the product's sale type
            when (it.saleType.ordinal) {
                // Ordinal 0 becomes a flash sale; because the match is on ordinal, inserting or
                // reordering sale-type constants silently changes which card a product gets.
                0 -> FlashSale(
                    id = it.sku,
                    title = it.title,
                    description = it.description,
                    coinAmount = it.saleQuantityValue,
                    currentPrice = it.price,
                    discountAmount = discount,
                    discountPercent = percentLabel,
                    remainingDurationFormatted = it.formattedRemaining,
                    dialogTitle = it.title,
                    confirmTitle = it.title,
                    remainingTotalSeconds = it.remainingTotalSeconds,
                    isActive = it.saleActive,
                    isOnSale = it.saleOn,
                    contentDesc = it.saleContentDesc
                )
                // Ordinals 1 and 2 produce identical Normal cards with isInApp false.
                1, 2 -> Normal(
                    id = it.sku,
                    title = it.title,
                    description = it.description,
                    coinAmount = it.saleQuantityValue,
                    currentPrice = it.price,
                    discountAmount = discount,
                    discountPercent = percentLabel,
                    remainingTotalSeconds = it.remainingTotalSeconds,
                    isActive = it.saleActive,
                    isOnSale = it.saleOn,
                    contentDesc = it.saleContentDesc,
                    isInApp = false
                )
                // Ordinal 3 differs from the case above only by isInApp being true.
                3 -> Normal(
                    id = it.sku,
                    title = it.title,
                    description = it.description,
                    coinAmount = it.saleQuantityValue,
                    currentPrice = it.price,
                    discountAmount = discount,
                    discountPercent = percentLabel,
                    remainingTotalSeconds = it.remainingTotalSeconds,
                    isActive = it.saleActive,
                    isOnSale = it.saleOn,
                    contentDesc = it.saleContentDesc,
                    isInApp = true
                )
                // Ordinals 4 and 5 both give holiday cards; 4 is marked in-app and 5 is not.
                4 -> HolidaySale(
                    id = it.sku,
                    title = it.title,
                    description = it.description,
                    coinAmount = it.saleQuantityValue,
                    currentPrice = it.price,
                    discountAmount = discount,
                    discountPercent = percentLabel,
                    remainingDurationFormatted = it.formattedRemaining,
                    dialogTitle = it.title,
                    confirmTitle = it.title,
                    remainingTotalSeconds = it.remainingTotalSeconds,
                    isActive = it.saleActive,
                    isOnSale = it.saleOn,
                    contentDesc = it.saleContentDesc,
                    isInApp = true
                )
                5 -> HolidaySale(
                    id = it.sku,
                    title = it.title,
                    description = it.description,
                    coinAmount = it.saleQuantityValue,
                    currentPrice = it.price,
                    discountAmount = discount,
                    discountPercent = percentLabel,
                    remainingDurationFormatted = it.formattedRemaining,
                    dialogTitle = it.title,
                    confirmTitle = it.title,
                    remainingTotalSeconds = it.remainingTotalSeconds,
                    isActive = it.saleActive,
                    isOnSale = it.saleOn,
                    contentDesc = it.saleContentDesc,
                    isInApp = false
                )
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    // The state is written once with the complete list, never once per product.
    list?.let {
        val persisted = it.toPersistentList()
        viewModel.stateFlow.update { state ->
            state.copy(
                products = persisted
            )
        }
        return persisted
    }
    return null
}
