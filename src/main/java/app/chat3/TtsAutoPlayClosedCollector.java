package app.chat3;

import app.flow2.ChatFlowCollector;
import base.Unit;
import com.prinovio.loki.domain.chat.model.ChatEvent;
import coroutines.Continuation2;

/**
 * TTS 自动播放关闭
 */
public final class TtsAutoPlayClosedCollector implements ChatFlowCollector {

    @Override
    public final Object emit(Object value, Continuation2 $completion_) {
        // The cast only checks the event type. Its fields are unused, and any other value throws
        // ClassCastException.
        ChatEvent.TtsAutoPlayClosed autoPlayClosed = (ChatEvent.TtsAutoPlayClosed) value;
        viewModel.onAutoPlayClosed();
        return Unit.INSTANCE;
    }

    public final ChatRoomViewModel viewModel;

    public TtsAutoPlayClosedCollector(ChatRoomViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
