/*
 * Clears a SessionStore inside a coroutine, as a suspend lambda that never suspends. invoke uses
 * create to make a fresh instance for the same store, ignoring the scope, and runs its body at
 * once. The store is therefore cleared before invoke returns Unit.
 */
package app.chat.ui;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import session.SessionStore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ClearSessionAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SessionStore store;

    public ClearSessionAction(SessionStore sessionStore, Continuation completion) {
        super(2, completion);
        this.store = sessionStore;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ClearSessionAction(this.store, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearSessionAction) create((CoroutineScope) obj,
                (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resumed value before the store is touched. invoke passes Unit, so on
        // that path the clear always runs.
        ResultKt.throwOnFailure(obj);
        this.store.clear();
        return Unit.INSTANCE;
    }
}
