/*
 * Folds five inputs into one InteractionState through a six-argument suspend lambda: a
 * Live2dState, a RapportState, a ViewMode, a ChatRoomModalState and a room mode, followed by the
 * continuation. invoke copies the inputs onto a new instance, so each call has its own fields.
 * invokeSuspend then builds the result without suspending.
 */
package app.chat3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function6;
import app.avatar.state.ChatRoomModalState;
import app.avatar.state.InteractionState;
import app.avatar.state.Live2dState;
import app.avatar.state.RapportState;
import app.avatar.state.ViewMode;
import kotlin.ResultKt;
import com.prinovio.loki.domain.chat.model.ChatRoom;

public final class ChatRoomStateLambda extends SuspendLambda implements Function6<Object, Object, Object, Object, Object, Object, Object> {
    public ViewMode chatState;
    public ChatRoomModalState eventState;
    public RapportState episodeState;
    /**
     * The field names do not match their contents: roomState holds the Live2dState, episodeState
     * the RapportState, chatState the ViewMode and eventState the ChatRoomModalState.
     */
    public Live2dState roomState;
    public ChatRoom.ChatRoomMode mode;

    public ChatRoomStateLambda(Continuation continuation2) {
        super(6, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        Live2dState live2dState = (Live2dState) obj;
        RapportState rapportState = (RapportState) obj2;
        ViewMode viewMode = (ViewMode) obj3;
        ChatRoomModalState chatRoomModalState = (ChatRoomModalState) obj4;
        ChatRoom.ChatRoomMode chatRoomMode = (ChatRoom.ChatRoomMode) obj5;
        ChatRoomStateLambda chatRoomStateLambda = new ChatRoomStateLambda((Continuation) obj6);
        chatRoomStateLambda.roomState = live2dState;
        chatRoomStateLambda.episodeState = rapportState;
        chatRoomStateLambda.chatState = viewMode;
        chatRoomStateLambda.eventState = chatRoomModalState;
        chatRoomStateLambda.mode = chatRoomMode;
        return chatRoomStateLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        Live2dState live2dState = this.roomState;
        RapportState rapportState = this.episodeState;
        ViewMode viewMode = this.chatState;
        ChatRoomModalState chatRoomModalState = this.eventState;
        // Only the mode is reduced before it is passed on: the flag is true exactly when the mode
        // is DISCHARGE, so NORMAL, any other mode or null gives false.
        boolean z = this.mode == ChatRoom.ChatRoomMode.DISCHARGE;
        return new InteractionState(live2dState, rapportState, viewMode, chatRoomModalState, z);
    }
}
