package app.billing2

import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.model.ServiceError
import com.prinovio.loki.domain.monetize.model.Order

/*
 * The names the billing code gives to the data and the error of a ServiceResult.
 */

/** The error of a failed result. */
internal val ServiceResult.Failure.errorValue: ServiceError
    get() = error

/** The data of a successful result. */
internal val <T> ServiceResult.Success<T>.dataValue: T
    get() = data

/** The order's payment status on the server. */
internal val Order.paymentStatus: Order.Status
    get() = status

/** The gems the order gives: set for gem products, which are consumed; null for subscriptions. */
internal val Order.isConsumable: Int?
    get() = coin
