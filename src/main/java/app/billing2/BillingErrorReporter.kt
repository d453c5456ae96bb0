/*
 * Turns a failed billing result into a BillingFlowFailure analytics event tagged with the product
 * id. Failures other than a lost client or a store response are not reported.
 */
package app.billing2

import app.analytics.event.BillingFlowFailure
import app.analytics2.TrackingManager
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.model.ServiceError

fun reportFailure(
    failure: ServiceResult.Failure,
    productId: String,
) {
    // A missing client gets a fixed code and message, while a store result passes on its own
    // response code and debug message unchanged.
    when (val mapError = failure.error) {
        is ServiceError.BillingError.Disconnected -> {
            TrackingManager.dispatchEvent(
                BillingFlowFailure(
                    productId = productId,
                    code = 1000,
                    message = "billingClient is null"
                ),
                null,
            )
        }

        is ServiceError.BillingError.Result -> {
            TrackingManager.dispatchEvent(
                BillingFlowFailure(
                    productId = productId,
                    code = mapError.responseCode,
                    message = mapError.debugMessage,
                ),
                null,
            )
        }

        else -> Unit
    }
}
