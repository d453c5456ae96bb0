/*
 * An OkHttp interceptor that blocks the calling thread until ContextRequestLambda, built from this
 * factory and the chain, produces the Response.
 */
@file:Suppress("UNCHECKED_CAST")

package app.network

import android.content.Context
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class RequestFactory(val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        runBlocking(
            EmptyCoroutineContext,
            ContextRequestLambda(this, chain, null) as suspend CoroutineScope.() -> Response
        )
}
