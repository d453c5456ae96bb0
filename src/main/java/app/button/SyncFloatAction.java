/*
 * Copies the current progress value into a float state unless a flag state is true, as a suspend
 * lambda. The create method builds a fresh instance over the same three states and the given
 * continuation. The invoke method creates one and runs its body at once.
 */
package app.button;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import androidx.compose.runtime.MutableFloatState;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SyncFloatAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MutableFloatState target;
    public final State progress;
    public final MutableState skipFlag;

    public SyncFloatAction(State progressState, MutableState skipState, MutableFloatState floatState, Continuation continuation) {
        super(2, continuation);
        progress = progressState;
        skipFlag = skipState;
        target = floatState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SyncFloatAction(progress, skipFlag, target, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((SyncFloatAction) create((CoroutineScope) obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutinesingletons;
        coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If obj is a failure result this rethrows its exception, so nothing is written.
        ResultKt.throwOnFailure(obj);
        // skipFlag must hold a Boolean and progress a Number, or a cast fails. A null value throws
        // instead of being written. The body never suspends and returns Unit.
        if (!((Boolean) skipFlag.getValue()).booleanValue()) {
            target.setFloatValue(((Number) progress.getValue()).floatValue());
        }
        return Unit.INSTANCE;
    }
}
