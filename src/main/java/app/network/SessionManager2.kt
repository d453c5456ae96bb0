/*
 * Holds the current auth token and acts as an OkHttp interceptor that adds session headers.
 * Construction starts a coroutine on the given dispatcher that keeps token updated from the
 * repository's token stream. Each intercept blocks its thread while AuthRequestLambda builds and
 * sends the request.
 */
@file:Suppress("UNCHECKED_CAST")

package app.network

import com.prinovio.loki.domain.account.repository.SessionRepository
import app.services.CharactersServices
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.Interceptor
import okhttp3.Response

class SessionManager2(
    val deviceIdStore: CharactersServices,
    val sessionRepository: SessionRepository,
    val dispatcher: CoroutineDispatcher
) : Interceptor {
    /**
     * Written by the token collector and read on every request; null means no Authorization header
     * is sent.
     */
    var token: String? = null

    init {
        CoroutineScope(dispatcher).launch(
            block = CollectLambda(this, null) as suspend CoroutineScope.() -> Unit
        )
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        return runBlocking(
            EmptyCoroutineContext,
            AuthRequestLambda(this, chain, null) as suspend CoroutineScope.() -> Response
        )
    }
}
