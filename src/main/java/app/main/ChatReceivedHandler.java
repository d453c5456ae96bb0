/*
 * A suspend lambda that turns each ChatReceived event into an analytics event sent through
 * TrackingManager. create makes a copy holding the incoming event, and invoke runs that copy's
 * body at once. The body makes no suspending call, so invoke returns Unit straight away.
 */
package app.main;

import com.prinovio.loki.domain.chat.model.Chat;
import com.prinovio.loki.domain.chat.model.ChatEvent;

import app.analytics.event.ReceiveImageMsgEvent;
import app.analytics.event.ReceiveMsgEvent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.analytics2.TrackingManager;

public final class ChatReceivedHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create to the ChatEvent.ChatReceived being handled, and read back in invokeSuspend.
     */
    public Object event;

    public ChatReceivedHandler(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ChatReceivedHandler chatReceivedHandler = new ChatReceivedHandler(2, continuation);
        chatReceivedHandler.event = obj;
        return chatReceivedHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ChatReceivedHandler chatReceivedHandler = (ChatReceivedHandler) create((ChatEvent.ChatReceived) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        chatReceivedHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any event is sent.
        ResultKt.throwOnFailure(obj);
        ChatEvent.ChatReceived chatReceived = (ChatEvent.ChatReceived) this.event;
        // Image messages send only the character id and name; every other message type also sends
        // the chat room id, origin type and emotion.
        TrackingManager.INSTANCE.dispatchEvent(chatReceived.getMessageType() == Chat.MessageType.IMAGE_CHAT ? new ReceiveImageMsgEvent(chatReceived.getCharacterId(), chatReceived.getCharacterName()) : new ReceiveMsgEvent(chatReceived.getChatRoomId(), chatReceived.getCharacterId(), chatReceived.getCharacterName(), chatReceived.getOriginType(), chatReceived.getEmotion()), null);
        return Unit.INSTANCE;
    }
}
