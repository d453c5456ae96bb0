package domain.billing

import com.android.billingclient.api.BillingResult
import com.prinovio.loki.domain.core.error.model.ServiceError

/**
 * Turns a Play Billing result into the domain's billing error, for callers that call the mapping
 * through an object.
 */
object BillingErrorMapper {
    /** The domain error with [result]'s response code and debug message. */
    fun toBillingResult(result: BillingResult): ServiceError.BillingError.Result = result.toBillingResult()
}
