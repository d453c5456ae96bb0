/*
 * Wraps a Play Billing result's response code and debug message in the app's billing error result.
 */
package domain.billing

import com.android.billingclient.api.BillingResult
import com.prinovio.loki.domain.core.error.model.ServiceError

fun BillingResult.toBillingResult(): ServiceError.BillingError.Result {
    return ServiceError.BillingError.Result(
        responseCode = responseCode,
        debugMessage = debugMessage
    )
}
