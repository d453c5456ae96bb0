package elralin

import alert.toUiEffect
import app.analytics.event.PurchaseStartEvent
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import effect.StartBillingFlow
import app.events.ServerErrorFetchState
import app.analytics.events2.FindProductDetailsEvent
import app.analytics2.TrackingManager

suspend fun StartPurchaseJob(
    stateViewModel: StoreViewModel,
    event: FindProductDetailsEvent,
) {
    // The billing lookup uses the product key; event.id is only carried through as the id of the
    // billing flow.
    val result = StoreViewModel.findProduct(
        viewModel = stateViewModel,
        targetId = event.id,
        productKey = event.productKey,
    )

    if (result.isSuccess()) {
        val (id, product) = result.data
        // The purchase start is tracked only once the product is found, so failed lookups are
        // never counted as started purchases.
        TrackingManager.dispatchEvent(PurchaseStartEvent(
            productKey = event.productKey,
            purchaseType = event.itemName,
            price = event.price,
            discount = event.discountRate,
            paidGems = event.discountPrice,
        ), null)
        stateViewModel.setSuccess(
            StartBillingFlow(
                id = id,
                productDetails = product,
                productKey = event.itemName,
                price = event.price,
                discountRate = event.discountRate,
                discountPrice = event.discountPrice,
                isMembership = event.isMembership,
            )
        )
    }
    // The purchase flags are cleared before the error is shown, so the purchase UI does not stay
    // marked as in progress.
    if (result is ServiceResult.Failure) {
        StoreViewModel.resetState(stateViewModel)
        stateViewModel.setContent(
            ServerErrorFetchState(event = result.toUiEffect())
        )
    }
}
