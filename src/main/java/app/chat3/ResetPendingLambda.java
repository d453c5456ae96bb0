/*
 * Clears a pending membership navigation on the view model. When its shouldNavigateToMembership
 * flag is set, it dispatches an ActionDone wrapping NoAction and lowers the flag. It runs as a
 * scope-bound suspend lambda whose create copies it onto a new completion.
 */
package app.chat3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.events.ActionDone;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import useraction.NoAction;

public final class ResetPendingLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatRoomViewModel this$0;

    public ResetPendingLambda(ChatRoomViewModel viewModel, Continuation $completion) {
        super(2, $completion);
        this.this$0 = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ResetPendingLambda(this.this$0, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ResetPendingLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        ChatRoomViewModel chatRoomViewModel3 = this.this$0;
        // When the flag is already false nothing is dispatched, so running this twice in a row
        // sends at most one ActionDone.
        if (chatRoomViewModel3.shouldNavigateToMembership) {
            chatRoomViewModel3.dispatchAction(new ActionDone(NoAction.INSTANCE));
            // The flag is lowered only after dispatchAction returns, so if that call throws, the
            // flag stays set.
            chatRoomViewModel3.shouldNavigateToMembership = false;
        }
        return Unit.INSTANCE;
    }
}
