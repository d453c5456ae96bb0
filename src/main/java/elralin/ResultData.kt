package elralin

import com.prinovio.loki.domain.core.ServiceResult

/** The data of a result that isSuccess() found to be a Success. */
internal val <T> ServiceResult<T>.data: T
    get() = (this as ServiceResult.Success<T>).data

/** The number of gems of the balance. */
internal val com.prinovio.loki.domain.user.model.Coin.amount: Int
    get() = value
