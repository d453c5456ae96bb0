/*
 * Attaches the view model to SubscriptionStatus.composeScreensForRoom when launched in a coroutine
 * scope. It wraps a ChatEventConsumer, built from the view model and 0, in an adapter, passes that
 * adapter to composeScreensForRoom.t, and adds the adapter to the view model's disposables. The
 * body finishes without suspending.
 */
package app.chat3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import app.alarm2.j;
import subscription.SubscriptionStatus;
import ve.a_2;

public final class RoomLaunchLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatRoomViewModel this$0;

    public RoomLaunchLambda(ChatRoomViewModel viewModel, Continuation $completion) {
        super(2, $completion);
        this.this$0 = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RoomLaunchLambda(this.this$0, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((RoomLaunchLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        ChatRoomViewModel chatRoomViewModel = this.this$0;
        j composeScreensForRoom = SubscriptionStatus.composeScreensForRoom;
        // A new consumer and adapter are made on every run, so launching this twice registers two
        // separate adapters.
        ChatEventConsumer consumer2 = new ChatEventConsumer(chatRoomViewModel, 0);
        a_2 adapter = new a_2(consumer2);
        composeScreensForRoom.t(adapter);
        // Keep the subscription so it is disposed together with the view model.
        chatRoomViewModel.getDisposables().add(adapter);
        return Unit.INSTANCE;
    }
}
