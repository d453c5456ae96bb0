/*
 * Collects EpisodeChat events and writes each event's episode into the view model's refreshFlow,
 * replacing the Episode it held before, then returns Unit without suspending.
 */
package app.chat3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import com.prinovio.loki.domain.chat.model.ChatEvent;
import com.prinovio.loki.domain.contents.model.Episode;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class EpisodeChatCollector implements FlowCollector {
    public final ChatRoomViewModel this$0;

    public EpisodeChatCollector(ChatRoomViewModel viewModel) {
        this.this$0 = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation2) {
        ChatEvent.EpisodeChat episodeChat = (ChatEvent.EpisodeChat) value;
        ChatRoomViewModel chatRoomViewModel = this.this$0;
        MutableStateFlow mutableStateFlow = chatRoomViewModel.refreshFlow;
        Object value2;
        // The compareAndSet loop makes the replacement atomic against concurrent writers. The old
        // value is read only so it can serve as the expected value.
        do {
            value2 = mutableStateFlow.getValue();
            Episode episode = (Episode) value2;
        } while (!mutableStateFlow.compareAndSet(value2, episodeChat.getEpisode()));
        return Unit.INSTANCE;
    }
}
