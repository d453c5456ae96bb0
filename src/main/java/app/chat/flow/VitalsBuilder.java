/*
 * Turns two numbers and an ElectricsState into a MonetizeState, passing them to its constructor in
 * the order received. invoke stores the values on a fresh instance and runs invokeSuspend at once.
 * invokeSuspend never suspends.
 */
package app.chat.flow;

import kotlin.Unit;

import app.avatar.state.ElectricsState;
import app.avatar.state.MonetizeState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function4;
import kotlin.ResultKt;

public final class VitalsBuilder extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public int heartRate;
    public int respiration;
    public ElectricsState settings;

    public VitalsBuilder(int i, Continuation continuation) {
        // The caller supplies the arity; invoke always passes 4, for three values plus the
        // continuation.
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // Any Number subtype is accepted, and intValue narrows it. For example, a Double 3.9
        // becomes 3.
        int heartRate = ((Number) p1).intValue();
        int respiration = ((Number) p2).intValue();
        ElectricsState electricsState = (ElectricsState) p3;
        VitalsBuilder vitalsBuilder = new VitalsBuilder(4, (Continuation) p4);
        vitalsBuilder.heartRate = heartRate;
        vitalsBuilder.respiration = respiration;
        vitalsBuilder.settings = electricsState;
        return vitalsBuilder.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // throwOnFailure above is the only check; the three stored fields are passed to the
        // constructor unchanged.
        return new MonetizeState(this.heartRate, this.respiration, this.settings);
    }
}
