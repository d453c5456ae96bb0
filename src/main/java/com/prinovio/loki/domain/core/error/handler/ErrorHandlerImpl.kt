/*
 * Turns any Throwable into a ServiceError. A ServerException is sorted by its response's type and
 * code, and any other throwable becomes Unknown. Authorization failures are then pushed to
 * GlobalErrorBus.errorChannel, and the same error is still returned to the caller.
 */
package com.prinovio.loki.domain.core.error.handler

import com.prinovio.loki.domain.core.error.bus.GlobalErrorBus
import com.prinovio.loki.domain.core.error.model.DefaultResponse
import com.prinovio.loki.domain.core.error.model.ServerException
import com.prinovio.loki.domain.core.error.model.ServiceError

class ErrorHandlerImpl : ErrorHandler {
    override fun toServiceError(throwable: Throwable): ServiceError {
        val error: ServiceError = when (throwable) {
            is ServerException -> {
                val res = throwable.response
                val type = res?.type
                // A ServerException that has no response, or a response with no type, can't be
                // sorted, so it becomes UnknownNetworkError and keeps the original throwable.
                if (res == null || type == null) {
                    ServiceError.UnknownNetworkError(throwable)
                } else when {
                    // A null message becomes an empty string because ToastError.message is
                    // non-null.
                    type == DefaultResponse.ResponseType.TOAST -> ServiceError.ToastError(
                        code = res.code,
                        message = res.message ?: ""
                    )
                    type == DefaultResponse.ResponseType.ALERT -> {
                        ServiceError.AlertError(
                            code = res.code,
                            title = res.title,
                            message = res.message ?: ""
                        )
                    }
                    // For HTTP responses only the code decides the case. For example, 310 gives
                    // NewAccount, while an unlisted code such as 403 gives UnknownNetworkError.
                    type == DefaultResponse.ResponseType.HTTP -> when (res.code) {
                        404 -> {
                            ServiceError.NotFound
                        }
                        310 -> {
                            ServiceError.NewAccount
                        }
                        422 -> { // unprocessable entity
                            ServiceError.IncorrectRequestSyntax
                        }
                        400 -> {
                            ServiceError.InvalidRequest
                        }
                        401 -> { // unauthorized
                            ServiceError.NoAuthorization
                        }
                        else -> ServiceError.UnknownNetworkError(throwable)
                    }
                    else -> ServiceError.UnknownNetworkError(throwable)
                }
            }
            else -> ServiceError.Unknown(throwable)
        }

        // Authorization failures are also published to the global error bus
        if ((error is ServiceError.NoAuthorization) ||
            (error is ServiceError.ToastError && error.code == 401) ||
            (error is ServiceError.AlertError && error.code == 401)
        ) {
            // A toast or alert carrying code 401 is published here as well, for example
            // ToastError(code = 401).
            GlobalErrorBus.errorChannel.onNext(error)
        }

        return error
    }
}
