package app.chat3;

import Ee.Unit;
import Ie.Continuation;
import Je.CoroutineSingletons;
import Ke.SuspendLambda;
import Re.Function1;
import app.ui.gacha.GachaScreensKt;

/**
 * A one-argument suspend block that does nothing and returns Unit. It never suspends.
 */
public final class UnitLambda extends SuspendLambda implements Function1 {
    public UnitLambda(int arity, Continuation $completion) {
        super(arity, $completion);
    }

    @Override
    public final Continuation create(Continuation completion) {
        // A new instance is made per run, so no state is carried between calls.
        return new UnitLambda(1, completion);
    }

    @Override
    public final Object invoke(Object p1) {
        return ((UnitLambda) create((Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        GachaScreensKt.throwIfFailed($result);
        return Unit.INSTANCE;
    }
}
