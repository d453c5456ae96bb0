/*
 * Turns a chosen subscription into a LaunchBillingFlow. It marks the UI busy, finds the store
 * details whose c equals the subscription's store key, and logs a subscribe-start event. It then
 * wraps the result in PurchaseParams.
 */
package app.membership2

import app.analytics.event.MembershipSubscribeStart
import app.analytics2.TrackingManager
import app.billing.PurchaseParams
import app.purchase.LaunchBillingFlow
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.model.ServiceError
import com.prinovio.loki.domain.monetize.model.Membership
import kotlinx.coroutines.flow.update

suspend fun loadSubscription(
    viewModel: MembershipViewModel,
    subscription: Membership.Subscription?
) {
    viewModel.mutableUiState.update {
        it.copy(busy = true)
    }

    // A null subscription gives IllegalState, and no details entry matching the store key gives
    // NotFound. The tracking event is dispatched only when a match exists.
    val result = subscription?.let { subs ->
        viewModel.billingService.querySubscriptionDetails(subs.storeSubscriptionKey)
            .flatMap { detailsList ->
                detailsList.find { details ->
                    details.c == subs.storeSubscriptionKey
                }?.let { details ->
                    TrackingManager.dispatchEvent(
                        MembershipSubscribeStart(
                            subs.storeSubscriptionKey,
                            details.f, subs.price, subs.discountRate.toString(), subs.discountedPrice
                        )
                    )
                    // discountRate is turned into a string here just as for the tracking event, so
                    // both carry the same text.
                    ServiceResult.Success(
                        PurchaseParams(
                            product = details,
                            itemId = subs.subscriptionId,
                            planId = subs.name,
                            price = subs.price,
                            discountRate = subs.discountRate.toString(),
                            discountedPrice = subs.discountedPrice
                        )
                    )
                } ?: ServiceResult.Failure(ServiceError.NotFound)
            }
    } ?: ServiceResult.Failure(ServiceError.IllegalState)

    // setSuccess receives LaunchBillingFlow even when result is a Failure, so the receiver has to
    // inspect the wrapped result.
    viewModel.setSuccess(LaunchBillingFlow(result))
}
