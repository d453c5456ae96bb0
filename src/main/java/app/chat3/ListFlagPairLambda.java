/*
 * Pairs a list with a boolean through a three-argument suspend lambda. invoke stores both on a new
 * instance tied to the given continuation, and invokeSuspend returns them as a Pair, list first,
 * without suspending.
 */
package app.chat3;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;
import java.util.List;

public final class ListFlagPairLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public boolean flag;
    public List items;

    public ListFlagPairLambda(int arity, Continuation continuation2) {
        super(arity, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        List list = (List) obj;
        // The flag must be a boxed Boolean. The list is cast but neither copied nor checked, so a
        // null list passes through into the Pair.
        boolean zBooleanValue = ((Boolean) obj2).booleanValue();
        ListFlagPairLambda listFlagPairLambda = new ListFlagPairLambda(3, (Continuation) obj3);
        listFlagPairLambda.items = list;
        listFlagPairLambda.flag = zBooleanValue;
        return listFlagPairLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        List list = this.items;
        Boolean bValueOf = this.flag;
        return new Pair(list, bValueOf);
    }
}
