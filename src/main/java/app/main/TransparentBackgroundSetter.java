/*
 * A suspend lambda that sets the activity window's background to the platform transparent colour.
 * invoke builds a fresh copy bound to the same activity and runs its body immediately. The body
 * makes no suspending call and returns Unit.
 */
package app.main;

import com.prinovio.loki.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class TransparentBackgroundSetter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public TransparentBackgroundSetter(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is not kept; only the activity is carried into the copy.
        return new TransparentBackgroundSetter(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TransparentBackgroundSetter transparentBackgroundSetter = (TransparentBackgroundSetter) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        transparentBackgroundSetter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when resumed with a failure, before the window is touched.
        ResultKt.throwOnFailure(obj);
        this.activity.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return Unit.INSTANCE;
    }
}
