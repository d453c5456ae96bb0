/*
 * Watches a boolean through pairs of previous and current values and calls the view model's
 * onFlagEnabled when the value rises. Each call runs on a new three-argument suspend lambda
 * instance bound to the same view model and finishes without suspending.
 */
package app.chat3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;

public final class FlagChangeLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public boolean current;
    public boolean previous;
    public final ChatRoomViewModel this$0;

    public FlagChangeLambda(ChatRoomViewModel viewModel, Continuation $completion) {
        super(3, $completion);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean zBooleanValue = ((Boolean) obj).booleanValue();
        boolean zBooleanValue2 = ((Boolean) obj2).booleanValue();
        FlagChangeLambda flagChangeLambda = new FlagChangeLambda(this.this$0, (Continuation) obj3);
        // The first argument is taken as the earlier value and the second as the newer one.
        // Swapping them would fire on a true-to-false fall instead.
        flagChangeLambda.previous = zBooleanValue;
        flagChangeLambda.current = zBooleanValue2;
        return flagChangeLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        boolean z = this.previous;
        boolean z2 = this.current;
        // Only react to a false -> true transition.
        if (!z && z2) {
            this.this$0.onFlagEnabled();
        }
        // The current value is returned in every case. For example, (false, true) calls
        // onFlagEnabled and returns true, while (true, true) returns true without calling it.
        return Boolean.valueOf(z2);
    }
}
