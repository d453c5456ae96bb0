/*
 * Adds session headers to each outgoing OkHttp request. SessionManager2.intercept runs this body
 * under runBlocking. It first gets the device id by running DeviceIdLambda on the session's
 * dispatcher. It then copies the chain's request, adds the token, device id and JSON headers, and
 * proceeds down the chain.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.network

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import okhttp3.Interceptor

internal class AuthRequestLambda(
    val session: SessionManager2,
    val chain: Interceptor.Chain,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Resume point: 0 before the device id lookup, 1 once that lookup has been issued and the next
     * resume carries its result.
     */
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        AuthRequestLambda(session, chain, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(
        dispatcher: Any?,
        completion: Any?
    ): Any? {
        return (create(dispatcher as CoroutineScope, completion as Continuation<*>) as AuthRequestLambda)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val deviceId: Any?
        when (label) {
            0 -> {
                // Rethrows any failure handed in before the body starts.
                result.getOrThrow()
                val context = session.dispatcher
                val deviceIdLambda = DeviceIdLambda(session, null)
                this.label = 1
                deviceId = callSuspending {
                    withContext(context, deviceIdLambda as suspend CoroutineScope.() -> Any?)
                }
                // If the lookup suspended, this returns at once. The body later re-enters through
                // label 1 with the device id in result.
                if (deviceId === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> deviceId = result.getOrThrow()
            else -> throw IllegalStateException(
                "call to 'resume' before 'invoke' with coroutine"
            )
        }

        val newRequest = chain.request().newBuilder()
        val c = session.token
        // Authorization is added only when a token is held; with a null token the request goes out
        // without it.
        c?.let { newRequest.addHeader("Authorization", it) }
        // The cast assumes DeviceIdLambda produced a String.
        newRequest.addHeader("device_uuid", deviceId as String)
        newRequest.addHeader("Content-Type", "application/json")
        newRequest.addHeader("Accept", "application/json")
        return chain.proceed(newRequest.build())
    }
}
