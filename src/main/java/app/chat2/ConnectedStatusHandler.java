package app.chat2;

import lang.Unit;

import coroutines.Continuation2;

import coroutines.intrinsics.CoroutineSingletons;

import coroutines.impl.SuspendLambda;

import functions.Function2;

import app.ui.gacha.GachaScreensKt;

import com.prinovio.loki.domain.chat.model.ChatEvent;

import scope.CoroutineScope;

/**
 * Suspend lambda over a scope. When it runs, it sends a CONNECTED NetworkStatusChange to the view
 * model's events.
 */
public final class ConnectedStatusHandler extends SuspendLambda implements Function2 {

    public final ChatSocketHandler chatViewModel;

    public ConnectedStatusHandler(ChatSocketHandler chatViewModel, Continuation2 continuation) {
        super(2, continuation);
        this.chatViewModel = chatViewModel;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new ConnectedStatusHandler(this.chatViewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh copy is made through create so each call has its own state. It runs at once with
        // Unit and always returns Unit.
        ConnectedStatusHandler connectedStatusHandler = (ConnectedStatusHandler) create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        connectedStatusHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in obj is rethrown before the event is sent.
        GachaScreensKt.throwIfFailed(obj);
        this.chatViewModel.events.send(new ChatEvent.NetworkStatusChange(ChatEvent.NetworkStatusChange.Status.CONNECTED));
        return Unit.INSTANCE;
    }
}
