package app.home3

import app.network.connectivity.NetworkStatusMonitor
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.model.ServiceError
import kotlinx.coroutines.flow.Flow

/** Whether the device has an internet connection, updated as it changes. */
val NetworkStatusMonitor.isOnline: Flow<Boolean>
    get() = networkStatus

/** The text that a failure carries for the user; empty when the error has none. */
val ServiceResult.Failure.message: String
    get() = when (val e = error) {
        is ServiceError.ToastError -> e.message
        is ServiceError.AlertError -> e.message
        is ServiceError.TokenRequestFail -> e.message.orEmpty()
        is ServiceError.SignInFail -> e.message.orEmpty()
        is ServiceError.BillingError.Result -> e.debugMessage
        is ServiceError.Unknown -> e.throwable.message.orEmpty()
        is ServiceError.UnknownNetworkError -> e.throwable.message.orEmpty()
        else -> ""
    }
