/*
 * Coroutine body that puts an offset state and a float scale state back to zero and 1.0 when a key
 * has changed. create copies the two keys and the two state holders into a fresh instance; invoke
 * builds one and runs invokeSuspend directly with Unit. invokeSuspend never suspends, so the whole
 * check happens in that single call.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import app.font.util.Offset;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;

public final class ResetLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int currentKey;
    public final int previousKey;
    public final MutableState velocityState;
    public final MutableFloatState scaleState;

    public ResetLambda(int currentKey, int previousKey, MutableState velocityState, MutableFloatState scaleState, Continuation continuation) {
        super(2, continuation);
        this.currentKey = currentKey;
        this.previousKey = previousKey;
        this.velocityState = velocityState;
        this.scaleState = scaleState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        MutableState velocityState = this.velocityState;
        MutableFloatState scaleState = this.scaleState;
        // The value argument is ignored; the new instance shares the same state holders rather
        // than copies of them.
        return new ResetLambda(currentKey, this.previousKey, velocityState, scaleState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ResetLambda lambda = (ResetLambda) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The return value of invokeSuspend is dropped, which works because it always returns Unit
        // here.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result carries a failure, before any state is read or written.
        ResultKt.throwOnFailure(result);
        MutableState velocityState = this.velocityState;
        boolean atOrigin = Offset.sameAs(((Offset) velocityState.getValue()).packedValue, 0L);
        MutableFloatState scaleState = this.scaleState;
        // Example: offset nonzero, scale 1.5, keys 3 and 2 gives a reset; keys 3 and 3 change
        // nothing; offset zero with scale 1.0 skips the writes.
        if ((!atOrigin || scaleState.getFloatValue() != 1.0F) && currentKey != this.previousKey) {
            velocityState.setValue(new Offset(0L));
            scaleState.setFloatValue(1.0F);
        }
        return Unit.INSTANCE;
    }
}
