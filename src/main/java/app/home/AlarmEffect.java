/*
 * Coroutine body that reports one ViewMembershipPageEvent with the ALARM entry point to
 * TrackingManager and finishes without suspending.
 */
package app.home;

import app.analytics.event.MembershipEntryPoint;
import app.analytics.event.ViewMembershipPageEvent;
import app.analytics2.TrackingManager;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class AlarmEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public AlarmEffect(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    /**
     * Always builds the copy with arity 2, whatever arity the first instance was given, and keeps
     * nothing from the scope.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AlarmEffect(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a copy and runs its body straight away, with Unit as the resume value.
        return ((AlarmEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so no event is sent in that case.
        ResultKt.throwOnFailure(obj);
        TrackingManager.INSTANCE.dispatchEvent(new ViewMembershipPageEvent(MembershipEntryPoint.ALARM), null);
        return Unit.INSTANCE;
    }
}
