/*
 * Coroutine body that requests focus on the FocusRequester given at construction, in one step and
 * without suspending.
 */
package app.character.ui2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class StopCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final androidx.compose.ui.focus.FocusRequester controller;

    public StopCoroutine(androidx.compose.ui.focus.FocusRequester controller, Continuation continuation) {
        super(2, continuation);
        this.controller = controller;
    }

    /**
     * Makes a new instance for each start, with the same FocusRequester and the passed
     * continuation. The scope argument is ignored.
     */
    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new StopCoroutine(this.controller, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs create and then the body directly, resuming it with Unit.INSTANCE.
        return ((StopCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws the stored exception if the resume value is a failure, so focus is only requested
        // on a successful start.
        ResultKt.throwOnFailure(obj);
        this.controller.requestFocus();
        return Unit.INSTANCE;
    }
}
