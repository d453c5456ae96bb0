package app.chat2;

import lang.Unit;

import coroutines.Continuation2;

import coroutines.intrinsics.CoroutineSingletons;

import coroutines.impl.SuspendLambda;

import functions.Function2;

import app.ui.gacha.GachaScreensKt;

import com.prinovio.loki.data.core.dtos.ChatDto;
import com.prinovio.loki.domain.chat.model.ChatEvent;

import scope.CoroutineScope;

/**
 * Sends UserChatViolated, built from the "chat" part of the held payload.
 */
public final class UserChatViolatedHandler extends SuspendLambda implements Function2 {

    public final com.google.gson.o_2 gson;
    public final ChatSocketHandler chatViewModel;

    public UserChatViolatedHandler(ChatSocketHandler chatViewModel, Continuation2 continuation, com.google.gson.o_2 gson) {
        super(2, continuation);
        this.chatViewModel = chatViewModel;
        this.gson = gson;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // The same held payload is passed to every copy that create makes.
        return new UserChatViolatedHandler(this.chatViewModel, continuation, this.gson);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UserChatViolatedHandler userChatViolatedHandler = (UserChatViolatedHandler) create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        userChatViolatedHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in obj is rethrown before any parsing.
        GachaScreensKt.throwIfFailed(obj);
        ChatSocketHandler chatSocketHandler = this.chatViewModel;
        ChatDto chatDto = (ChatDto) chatSocketHandler.gson.b(this.gson.i("chat"), ChatDto.class);
        // The chat room id comes first and the chat id second, matching the event's constructor
        // order.
        chatSocketHandler.events.send(new ChatEvent.UserChatViolated(chatDto.getChatRoomId(), chatDto.getId()));
        return Unit.INSTANCE;
    }
}
