/*
 * A coroutine body that turns a socket message into a UserChatViolated event. It reads the
 * message's "chat" member, parses it into a ChatDto with the handler's Gson, and publishes the
 * room id and chat id through the chat repository. create passes the same handler and message to a
 * new instance, and invoke runs that instance once and returns Unit.
 */
package app.chat2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import com.prinovio.loki.data.core.dtos.ChatDto;
import com.prinovio.loki.domain.chat.model.ChatEvent;

import kotlinx.coroutines.CoroutineScope;

public final class UserChatViolatedHandler extends SuspendLambda implements Function2<Object, Object, Object> {

    public final com.google.gson.JsonObject gson;
    public final ChatSocketHandler chatViewModel;

    public UserChatViolatedHandler(ChatSocketHandler chatViewModel, Continuation continuation, com.google.gson.JsonObject gson) {
        super(2, continuation);
        this.chatViewModel = chatViewModel;
        this.gson = gson;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UserChatViolatedHandler(this.chatViewModel, continuation, this.gson);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UserChatViolatedHandler userChatViolatedHandler = (UserChatViolatedHandler) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        userChatViolatedHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resumed value carries a failure, so nothing is parsed or published on
        // a failed start.
        ResultKt.throwOnFailure(obj);
        ChatSocketHandler chatSocketHandler = this.chatViewModel;
        // When the message has no "chat" member, Gson yields null here and the next line throws
        // NullPointerException, so no event goes out. A non-object "chat" member fails the cast
        // inside getAsJsonObject.
        ChatDto chatDto = (ChatDto) chatSocketHandler.getGson().fromJson(this.gson.getAsJsonObject("chat"), ChatDto.class);
        chatSocketHandler.getChatRepository().publishEvent(new ChatEvent.UserChatViolated(chatDto.getChatRoomId(), chatDto.getId()));
        return Unit.INSTANCE;
    }
}
