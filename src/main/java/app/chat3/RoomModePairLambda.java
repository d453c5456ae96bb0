/*
 * Pairs a text value with a room mode through a three-argument suspend lambda. invoke copies both
 * onto a new instance bound to the continuation, and invokeSuspend returns Pair(text, mode) at
 * once.
 */
package app.chat3;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;
import com.prinovio.loki.domain.chat.model.ChatRoom;

public final class RoomModePairLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public ChatRoom.ChatRoomMode mode;
    public String text;

    public RoomModePairLambda(int arity, Continuation continuation2) {
        super(arity, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Inputs arrive text first and mode second, and the Pair keeps that order. A null in
        // either slot passes the casts and ends up in the Pair.
        String str = (String) obj;
        ChatRoom.ChatRoomMode mode = (ChatRoom.ChatRoomMode) obj2;
        RoomModePairLambda roomModePairLambda = new RoomModePairLambda(3, (Continuation) obj3);
        roomModePairLambda.text = str;
        roomModePairLambda.mode = mode;
        return roomModePairLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        String str = this.text;
        ChatRoom.ChatRoomMode mode = this.mode;
        return new Pair(str, mode);
    }
}
