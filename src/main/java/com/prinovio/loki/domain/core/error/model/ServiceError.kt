/*
 * These are the errors the domain layer reports. Because the interface is sealed, an exhaustive
 * `when` must cover every subtype here. ErrorHandlerImpl builds only Unknown, UnknownNetworkError,
 * ToastError, AlertError, NoAuthorization, InvalidRequest, IncorrectRequestSyntax, NotFound and
 * NewAccount.
 */
package com.prinovio.loki.domain.core.error.model

sealed interface ServiceError {
    data class Unknown(val throwable: Throwable) : ServiceError
    data class UnknownNetworkError(val throwable: Throwable) : ServiceError
    data class ToastError(val code: Int, val message: String) : ServiceError
    /**
     * The title stays nullable because the handler passes the response title through unchanged.
     * Only the message gets an empty-string default.
     */
    data class AlertError(val code: Int, val title: String?, val message: String) : ServiceError

    data object NoAuthorization : ServiceError
    data object InvalidRequest : ServiceError
    data object IncorrectRequestSyntax : ServiceError
    data object NotFound : ServiceError
    data object IllegalState : ServiceError

    data object NoAuthTokenExists : ServiceError
    data class TokenRequestFail(val message: String? = null) : ServiceError
    data class SignInFail(val message: String? = null) : ServiceError

    data object NewAccount : ServiceError

    data object LinkAccount : ServiceError

    data object LinkAccountFail : ServiceError

    data object ConfirmingPurchase : ServiceError

    /**
     * Billing failures share this nested sealed class, so callers can catch all of them with one
     * `is BillingError` branch.
     */
    sealed class BillingError : ServiceError {

        data class IllegalStatus(val exception: Exception? = null) : BillingError()

        data object EmptyProductList : BillingError()

        data class Result(
            val responseCode: Int,
            val debugMessage: String,
        ) : BillingError()

        data object Disconnected : BillingError()

        data object EmptyPurchases : BillingError()

        data object BillingFlowInProgress : BillingError()

        data object OrderRequestLost : BillingError()

        data object UnspecifiedState : BillingError()
    }
}
