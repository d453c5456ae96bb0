/*
 * Looks up a tapped time-limited product by item id and emits either a ProceedPurchase effect,
 * combining tap and product fields, or the failure.
 */
package elralin

import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import effect.ProceedPurchase
import app.analytics.events2.TimeLimitedProductClickedEvent

internal suspend fun LoadGemProductJob(
    stateViewModel: StoreViewModel,
    event: TimeLimitedProductClickedEvent,
) {
    val result = stateViewModel.elraLinUseCase.getProductById(event.itemId)

    if (result.isSuccess()) {
        val product = result.data
        // The rate is turned into text, so a discountRate of 20 becomes "20%"; a missing
        // discounted price is sent as 0f, and the currency is always "USD".
        stateViewModel.setSuccess(
            ProceedPurchase(
                targetId = event.itemId,
                productKey = event.productKey,
                itemName = product.name,
                currency = "USD",
                price = product.price,
                disCountRate = "${product.discountRate}%",
                discountPrice = product.discountedPrice ?: 0f,
                isMembership = false,
            )
        )
    }
    if (result is ServiceResult.Failure) {
        stateViewModel.setFailure(result)
    }
}
