/*
 * Builds ServerExceptions with or without a DefaultResponse body and checks which ServiceError
 * toServiceError returns. Toast and alert answers carry their code and texts, known HTTP codes map
 * to named errors, and anything else becomes UnknownNetworkError holding the exception. Exceptions
 * that are not ServerExceptions become Unknown. A third test observes GlobalErrorBus and checks
 * which results are published there.
 */
package com.prinovio.loki.domain.core.error.handler

import com.prinovio.loki.domain.core.error.bus.GlobalErrorBus
import com.prinovio.loki.domain.core.error.model.DefaultResponse
import com.prinovio.loki.domain.core.error.model.DefaultResponse.ResponseType
import com.prinovio.loki.domain.core.error.model.ServerException
import com.prinovio.loki.domain.core.error.model.ServiceError
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Test

/** Every use case turns a failed call into the error that the screens show, or that sends the user back to sign-in. */
class ErrorHandlerImplTest {
    private val handler = ErrorHandlerImpl()

    /**
     * A null type builds a ServerException with no response body, and message and title go into
     * DefaultResponse in that order.
     */
    private fun server(code: Int, type: ResponseType?, message: String? = null, title: String? = null) =
        ServerException(if (type == null) null else DefaultResponse(code, type, message, title))

    @Test
    fun theServersAnswerPicksTheError() {
        // A toast with no message yields an empty text, not null.
        assertEquals(ServiceError.ToastError(409, ""), handler.toServiceError(server(409, ResponseType.TOAST)))
        // AlertError takes code, title, message, so "Banned" comes before "Contact us" although
        // the helper takes the message first.
        assertEquals(
            ServiceError.AlertError(403, "Banned", "Contact us"),
            handler.toServiceError(server(403, ResponseType.ALERT, "Contact us", "Banned"))
        )
        assertEquals(ServiceError.NotFound, handler.toServiceError(server(404, ResponseType.HTTP)))
        assertEquals(ServiceError.NewAccount, handler.toServiceError(server(310, ResponseType.HTTP)))
        assertEquals(ServiceError.IncorrectRequestSyntax, handler.toServiceError(server(422, ResponseType.HTTP)))
        assertEquals(ServiceError.InvalidRequest, handler.toServiceError(server(400, ResponseType.HTTP)))
        assertEquals(ServiceError.NoAuthorization, handler.toServiceError(server(401, ResponseType.HTTP)))
    }

    @Test
    fun unreadableAnswersKeepTheCause() {
        val unlisted = server(500, ResponseType.HTTP)
        val errorType = server(401, ResponseType.ERROR)
        val noBody = server(0, null)
        val offline = IOException("offline")
        assertEquals(ServiceError.UnknownNetworkError(unlisted), handler.toServiceError(unlisted))
        // The ERROR type is not mapped even with code 401, so it falls through like the unlisted
        // 500.
        assertEquals(ServiceError.UnknownNetworkError(errorType), handler.toServiceError(errorType))
        assertEquals(ServiceError.UnknownNetworkError(noBody), handler.toServiceError(noBody))
        assertEquals(ServiceError.Unknown(offline), handler.toServiceError(offline))
    }

    @Test
    fun onlyAuthorizationFailuresReachTheGlobalBus() {
        val observer = GlobalErrorBus.errors.test()
        handler.toServiceError(server(401, ResponseType.HTTP))
        handler.toServiceError(server(401, ResponseType.TOAST, "Signed out"))
        handler.toServiceError(server(401, ResponseType.ALERT, "Signed out"))
        handler.toServiceError(server(404, ResponseType.HTTP))
        handler.toServiceError(server(403, ResponseType.TOAST, "No"))
        handler.toServiceError(server(401, ResponseType.ERROR))
        // Of the six calls, only those with code 401 and type HTTP, TOAST or ALERT are published,
        // in call order; 401 with ERROR, 404 and 403 are not.
        observer.assertValues(
            ServiceError.NoAuthorization,
            ServiceError.ToastError(401, "Signed out"),
            ServiceError.AlertError(401, null, "Signed out"),
        )
        // The bus is reached through a shared object, so disposing keeps this observer from
        // receiving errors from later tests.
        observer.dispose()
    }
}
