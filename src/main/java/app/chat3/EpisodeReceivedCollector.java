/*
 * Handles each EpisodeReceived event in two steps. First it dispatches a ViewEpisodeUnlockPopUp
 * tracking event built from the event, the selected character and the room id. Then it stores a
 * new EpisodeDialogContentState in the view model's contentStateFlow, carrying over the current
 * hasUnreadEpisodes flag unchanged.
 */
package app.chat3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.analytics.event.ViewEpisodeUnlockPopUp;
import app.analytics2.TrackingManager;
import app.avatar.state.EpisodeDialogContentState;
import app.avatar.state.EpisodeReceivedState;
import com.prinovio.loki.domain.chat.model.ChatEvent;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class EpisodeReceivedCollector implements FlowCollector {
    public final ChatRoomViewModel this$0;

    public EpisodeReceivedCollector(ChatRoomViewModel chatRoomViewModel) {
        this.this$0 = chatRoomViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation2) {
        ChatEvent.EpisodeReceived episodeReceived = (ChatEvent.EpisodeReceived) value;
        TrackingManager trackingManager = TrackingManager.INSTANCE;
        ChatRoomViewModel viewModel = this.this$0;
        MutableStateFlow selectedChatFlow = viewModel.selectedChatFlow;
        // A null selected character or a null id becomes the empty string, so the tracking event
        // always gets non-null text; the name below is handled the same way.
        com.prinovio.loki.domain.contents.model.Character episodeUnlockPopUp = (com.prinovio.loki.domain.contents.model.Character) selectedChatFlow.getValue();
        String id = episodeUnlockPopUp != null ? episodeUnlockPopUp.getId() : null;
        if (id == null) {
            id = "";
        }
        com.prinovio.loki.domain.contents.model.Character episodeUnlockPopUp2 = (com.prinovio.loki.domain.contents.model.Character) selectedChatFlow.getValue();
        String name = episodeUnlockPopUp2 != null ? episodeUnlockPopUp2.getName() : null;
        if (name == null) {
            name = "";
        }
        // Tracking is dispatched exactly once, before the state loop, so a retry in the loop never
        // sends a second event.
        TrackingManager.dispatchEvent(new ViewEpisodeUnlockPopUp(episodeReceived.episodeNumber, id, name, episodeReceived.episodeId, episodeReceived.episodeTitle, viewModel.getChatRoomId()), null);
        MutableStateFlow mutableStateFlow = viewModel.contentStateFlow;
        // Retries until compareAndSet succeeds. The dialog content is rebuilt from the event on
        // every pass, and only hasUnreadEpisodes is taken from the latest state.
        while (true) {
            Object value2 = mutableStateFlow.getValue();
            EpisodeReceivedState episodeReceivedState = (EpisodeReceivedState) value2;
            boolean z = false;
            int i = 1;
            // The episode number is stored as its decimal string; for example, 3 becomes "3".
            EpisodeDialogContentState episodeDialogContentState = new EpisodeDialogContentState(episodeReceived.roomId, episodeReceived.dialogTitle, episodeReceived.dialogContents, episodeReceived.episodeId, episodeReceived.episodeTitle, episodeReceived.episodeDescription, episodeReceived.episodePreviewUrl, String.valueOf(episodeReceived.episodeNumber));
            if (mutableStateFlow.compareAndSet(value2, episodeReceivedState.copy(episodeReceivedState.getHasUnreadEpisodes(), episodeDialogContentState))) {
                return Unit.INSTANCE;
            }
        }
    }
}
