/*
 * Suspend lambda that writes an error-level Android log line under the tag SessionConfigFetcher,
 * naming whatever was passed as its first argument; invoke goes through create, which binds that
 * argument to fetchKey on a fresh instance, then runs the body once with Unit.
 */
package app.config;

import android.util.Log;
import app.ui.gacha.GachaScreensKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SessionConfigErrorLogger extends SuspendLambda implements Function2 {
    public Object fetchKey;

    public SessionConfigErrorLogger(int n, Continuation continuation2) {
        super(n, continuation2);
    }

    @Override
    public final Continuation create(Object key, Continuation completion) {
        SessionConfigErrorLogger continuation;
        // The arity is fixed at 2 here whatever value the original instance was built with.
        continuation = new SessionConfigErrorLogger(2, completion);
        continuation.fetchKey = key;
        return continuation;
    }

    @Override
    public final Object invoke(Object fetchKey, Object completion) {
        return ((SessionConfigErrorLogger)this.create(fetchKey, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        GachaScreensKt.throwIfFailed(result);

        // String concatenation prints a null fetchKey as "null", so the log call never fails on a
        // missing key.
        Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: " + this.fetchKey);
        return Unit.INSTANCE;
    }
}
