/*
 * Merges five chat room inputs into one ChatRoomSidebarState: the view mode, the room mode, a
 * MonetizeState, an EpisodeReceivedState and a ChatRoomInventoryState. invoke receives the five
 * values with a Continuation last. It stores them on a fresh instance and runs invokeSuspend at
 * once. invokeSuspend reads them back and builds the result without ever suspending.
 */
package app.chat.flow;

import kotlin.Unit;

import app.avatar.state.ChatRoomInventoryState;
import app.avatar.state.ChatRoomSidebarState;
import app.avatar.state.EpisodeReceivedState;
import app.avatar.state.MediaState;
import app.avatar.state.MonetizeState;
import app.avatar.state.ViewMode;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function6;
import kotlin.ResultKt;

import com.prinovio.loki.domain.chat.model.ChatRoom;

public final class ChatRoomStateCombiner extends SuspendLambda implements Function6<Object, Object, Object, Object, Object, Object, Object> {
    public ViewMode state;
    public ChatRoom.ChatRoomMode mode;
    public MonetizeState vitals;
    public EpisodeReceivedState flags;
    public ChatRoomInventoryState waveform;

    public ChatRoomStateCombiner(Continuation continuation) {
        // The 6 is the arity: five input values plus the trailing continuation.
        super(6, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6) {
        ViewMode viewMode = (ViewMode) p1;
        ChatRoom.ChatRoomMode chatRoomMode = (ChatRoom.ChatRoomMode) p2;
        MonetizeState monetizeState = (MonetizeState) p3;
        EpisodeReceivedState episodeReceivedState = (EpisodeReceivedState) p4;
        ChatRoomInventoryState chatRoomInventoryState = (ChatRoomInventoryState) p5;
        Continuation continuation = (Continuation) p6;
        // A new instance per call keeps each combination's values apart, so overlapping calls
        // never overwrite one another's fields.
        ChatRoomStateCombiner chatRoomStateCombiner = new ChatRoomStateCombiner(continuation);
        chatRoomStateCombiner.state = viewMode;
        chatRoomStateCombiner.mode = chatRoomMode;
        chatRoomStateCombiner.vitals = monetizeState;
        chatRoomStateCombiner.flags = episodeReceivedState;
        chatRoomStateCombiner.waveform = chatRoomInventoryState;
        return chatRoomStateCombiner.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // invoke always passes Unit, so this only rethrows when the lambda is resumed with a
        // failed Result.
        ResultKt.throwOnFailure(result);
        ViewMode viewMode = this.state;
        ChatRoom.ChatRoomMode chatRoomMode = this.mode;
        MonetizeState monetizeState = this.vitals;
        EpisodeReceivedState episodeReceivedState = this.flags;
        ChatRoomInventoryState chatRoomInventoryState = this.waveform;
        boolean hasUnread = episodeReceivedState.getHasUnreadEpisodes();
        int battery = monetizeState.getBattery();
        // Only ChatRoomMode.DISCHARGE gives true; every other mode gives false.
        boolean discharging = chatRoomMode == ChatRoom.ChatRoomMode.DISCHARGE;
        // getClass() on a null reference throws NullPointerException, so a null inventory state
        // fails here, before either of its getters is called.
        chatRoomInventoryState.getClass();
        MediaState mediaState = MediaState.ECG;
        // The fourth argument is true when getLive2dType() is MediaState.ECG or the illustration
        // URL is non-null. For example, DISCHARGE mode, battery 40, a non-ECG type and a URL set
        // give (viewMode, hasUnread, 40, true, true).
        return new ChatRoomSidebarState(viewMode, hasUnread, battery, chatRoomInventoryState.getLive2dType() == mediaState || chatRoomInventoryState.getIllustrationImageUrl() != null, discharging);
    }
}
