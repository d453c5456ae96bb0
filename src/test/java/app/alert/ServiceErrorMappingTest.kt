/*
 * Runs a push-token use case whose repository throws whatever failure holds, then maps the
 * resulting ServiceResult.Failure through toUiEffect to the ErrorEvent a screen would show. Each
 * effectOf call swaps the failure before running, so all the cases share one use case and one
 * error handler.
 */
package app.alert

import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.handler.ErrorHandlerImpl
import com.prinovio.loki.domain.core.error.model.DefaultResponse
import com.prinovio.loki.domain.core.error.model.DefaultResponse.ResponseType
import com.prinovio.loki.domain.core.error.model.ServerException
import com.prinovio.loki.domain.user.repository.PushTokenRepository
import com.prinovio.loki.domain.user.usecase.PushTokenUseCaseImpl
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

/** A repository failure goes through a use case and the error handler to the effect that a screen shows. */
class ServiceErrorMappingTest {
    /**
     * Read on each call of the repository lambda, so changing it between calls changes what the
     * next call throws.
     */
    private var failure: Throwable = IOException()
    private val useCase = PushTokenUseCaseImpl(PushTokenRepository { throw failure }, ErrorHandlerImpl())

    private fun effectOf(error: Throwable): ErrorEvent? {
        failure = error
        // The cast fails the test with a ClassCastException if the use case returns anything other
        // than a Failure.
        return (runBlocking { useCase.registerPushToken("token") } as ServiceResult.Failure).toUiEffect()
    }

    private fun server(code: Int, type: ResponseType, message: String? = null, title: String? = null) =
        ServerException(DefaultResponse(code, type, message, title))

    @Test
    fun aFailedCallShowsTheServersMessageOrTheNetworkNotice() {
        assertEquals(ShowToast("Try later"), effectOf(server(429, ResponseType.TOAST, "Try later")))
        assertEquals(ShowAlert("Sorry", "Down"), effectOf(server(503, ResponseType.ALERT, "Down", "Sorry")))
        // A plain HTTP response with code 500 maps to the generic network notice, while a 404 and
        // a bare IOException map to no effect at all.
        assertEquals(UnknownNetworkEffect, effectOf(server(500, ResponseType.HTTP)))
        assertNull(effectOf(server(404, ResponseType.HTTP)))
        assertNull(effectOf(IOException("offline")))
    }

    @Test
    fun aCancelledCallStaysCancelled() {
        // The test expects cancellation to be rethrown from the use case rather than wrapped in a
        // Failure.
        failure = CancellationException("left the screen")
        assertThrows(CancellationException::class.java) { runBlocking { useCase.registerPushToken("token") } }
    }
}
