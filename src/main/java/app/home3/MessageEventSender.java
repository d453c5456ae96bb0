/*
 * Coroutine body that sends a BonusReceived event with a fixed message through the view model. The
 * message is set at construction and passed into each copy made by create. invoke builds a copy
 * and runs it to completion at once, because the body never suspends.
 */
package app.home3;

import app.event3.BonusReceived;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class MessageEventSender extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeViewModel viewModel;

    public final String message;

    public MessageEventSender(HomeViewModel viewModel, String message, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.message = message;
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
        return (Continuation) new MessageEventSender(viewModel, this.message, completion);
    }

    @Override
    public final Object invoke(final Object value, final Object param2) {
        MessageEventSender sender;
        sender = (MessageEventSender) (Continuation) create(((CoroutineScope)value), ((Continuation)param2));
        sender.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result is rethrown here, so no event is sent in that case.
        ResultKt.throwOnFailure(obj);

        viewModel.sendEvent(new BonusReceived(this.message));
        return Unit.INSTANCE;
    }
}
