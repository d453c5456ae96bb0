/*
 * Runs the billing side of a purchase. It resolves billing ProductDetails for the event's product
 * key. On success it logs a purchase-start event and emits StartBillingFlow. On failure it clears
 * the in-progress flags and shows a server error.
 */
package elralin

import app.alert.toUiEffect
import app.analytics.event.PurchaseStartEvent
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import effect.StartBillingFlow
import app.events.ServerErrorFetchState
import app.analytics.events2.FindProductDetailsEvent
import app.analytics2.TrackingManager

internal suspend fun StartPurchaseJob(
    stateViewModel: StoreViewModel,
    event: FindProductDetailsEvent,
) {
    val result = StoreViewModel.findProduct(
        viewModel = stateViewModel,
        targetId = event.id,
        productKey = event.productKey,
    )

    if (result.isSuccess()) {
        // id is the event's own id, passed back unchanged by findProduct, not the billing product
        // id.
        val (id, product) = result.data
        TrackingManager.dispatchEvent(PurchaseStartEvent(
            itemId = event.productKey,
            itemName = event.itemName,
            price = event.price,
            discountRate = event.disCountRate,
            discountedPrice = event.discountPrice,
        ), null)
        stateViewModel.setSuccess(
            StartBillingFlow(
                targetId = id,
                productDetails = product,
                itemName = event.itemName,
                price = event.price,
                disCountRate = event.disCountRate,
                discountPrice = event.discountPrice,
                isMembership = event.isMembership,
            )
        )
    }
    // Resetting first clears the purchaseInProgress flag set in handleIntent, so the state no
    // longer reports a purchase in progress next to the error.
    if (result is ServiceResult.Failure) {
        StoreViewModel.resetState(stateViewModel)
        stateViewModel.setContent(
            ServerErrorFetchState(errorState = result.toUiEffect())
        )
    }
}
