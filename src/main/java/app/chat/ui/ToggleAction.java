/*
 * Enables a SessionStore from a coroutine when its captured flag is true, as a suspend lambda that
 * never suspends. invoke uses create to copy the flag and store into a fresh instance, ignoring
 * the scope, and runs its body immediately.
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

public final class ToggleAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public final SessionStore store;

    public ToggleAction(boolean z, SessionStore sessionStore, Continuation completion) {
        super(2, completion);
        this.enabled = z;
        this.store = sessionStore;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ToggleAction(this.enabled, this.store, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ToggleAction) create((CoroutineScope) obj,
                (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A false flag leaves the store untouched. Nothing here disables the store, so this lambda
        // can only turn it on.
        if (this.enabled) {
            this.store.enable();
        }
        return Unit.INSTANCE;
    }
}
