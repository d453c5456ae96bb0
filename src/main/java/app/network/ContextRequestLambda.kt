/*
 * A suspend lambda that sets the request's User-Agent header from the factory's context and sends
 * the request on with it. invoke makes a fresh copy through create and then runs invokeSuspend
 * directly, which does all the work without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.network

import android.os.Build
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import okhttp3.Interceptor

/**
 * Adds the app's User-Agent (app version, Android release and device model, read from the
 * factory's context) to a request; runs inside runBlocking from RequestFactory.intercept.
 */
internal class ContextRequestLambda(
    val factory: RequestFactory,
    val chain: Interceptor.Chain,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ContextRequestLambda(factory, chain, completion as Continuation<Any?>) as Continuation<Unit>

    /**
     * Each call works on its own new instance, so this object can be invoked again.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope as CoroutineScope, completion as Continuation<*>) as ContextRequestLambda)
            .invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failure passed in as the resume value is rethrown before any work starts.
        result.getOrThrow()
        val context = factory.context
        val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        val userAgent = "Loki/$versionName (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"
        val request = chain.request().newBuilder().header("User-Agent", userAgent).build()
        // The chain's response is the lambda's result, which the runBlocking caller gets back.
        return chain.proceed(request)
    }
}
