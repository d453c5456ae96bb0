/*
 * A coroutine body that tells the chat repository the socket is down, by publishing a
 * NetworkStatusChange event with status DISCONNECTED. create copies the held ChatSocketHandler
 * into a fresh instance tied to a new continuation, invoke runs that copy once, and invokeSuspend
 * publishes without suspending.
 */
package app.chat2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import com.prinovio.loki.domain.chat.model.ChatEvent;

import kotlinx.coroutines.CoroutineScope;

public final class DisconnectedStatusHandler extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ChatSocketHandler chatViewModel;

    public DisconnectedStatusHandler(ChatSocketHandler chatViewModel, Continuation continuation) {
        super(2, continuation);
        this.chatViewModel = chatViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DisconnectedStatusHandler(this.chatViewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast, never used. A new instance runs rather than this one,
        // and Unit is returned whatever invokeSuspend yields.
        DisconnectedStatusHandler disconnectedStatusHandler = (DisconnectedStatusHandler) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        disconnectedStatusHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resumed value carries a failure, so DISCONNECTED is published only on
        // a successful start.
        ResultKt.throwOnFailure(obj);
        this.chatViewModel.getChatRepository().publishEvent(new ChatEvent.NetworkStatusChange(ChatEvent.NetworkStatusChange.Status.DISCONNECTED));
        return Unit.INSTANCE;
    }
}
