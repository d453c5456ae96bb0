package app.membership2

import com.android.billingclient.api.ProductDetails
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.monetize.model.Membership

/*
 * The names the membership's join steps give to members that the models hold under other names.
 */

/** The store's product id of the details (R8's name of its field). */
internal val ProductDetails.c: String
    get() = productId

/** The product's name in the store (R8's name of its field). */
internal val ProductDetails.f: String
    get() = name

/** The server's id of the subscription plan. */
internal val Membership.Subscription.subscriptionId: String
    get() = id

/** A success goes on to [transform]; a failure or loading result is kept as it is. */
internal inline fun <T, R> ServiceResult<T>.flatMap(transform: (T) -> ServiceResult<R>): ServiceResult<R> =
    when (this) {
        is ServiceResult.Success -> transform(data)
        is ServiceResult.Failure -> this
        ServiceResult.Loading -> ServiceResult.Loading
    }
