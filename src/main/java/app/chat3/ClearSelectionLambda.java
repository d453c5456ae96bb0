/*
 * Marks the view model's chat room as the active room on its notification controller, running as a
 * scope-bound suspend lambda. create builds a copy tied to a new completion, and invoke runs that
 * copy's body, which finishes without suspending.
 */
package app.chat3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class ClearSelectionLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatRoomViewModel this$0;

    public ClearSelectionLambda(ChatRoomViewModel viewModel, Continuation $completion) {
        super(2, $completion);
        this.this$0 = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ClearSelectionLambda(this.this$0, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ClearSelectionLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // The room id is read when the body runs, not when the lambda is created, so it reflects
        // the value getChatRoomId returns at that moment.
        this.this$0.getNotificationController().setActiveChatRoomId(this.this$0.getChatRoomId());
        return Unit.INSTANCE;
    }
}
