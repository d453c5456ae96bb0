/*
 * Collector that calls onAutoPlayClosed on the chat room view model for each TtsAutoPlayClosed
 * event it receives, then returns Unit.
 */
package app.chat3;

import app.flow2.ChatFlowCollector;
import kotlin.Unit;
import com.prinovio.loki.domain.chat.model.ChatEvent;
import kotlin.coroutines.Continuation;

/**
 * TTS 自动播放关闭
 */
public final class TtsAutoPlayClosedCollector implements ChatFlowCollector {

    @Override
    public final Object emit(Object value, Continuation $completion_) {
        // Any other value type fails this cast before the view model is touched.
        ChatEvent.TtsAutoPlayClosed autoPlayClosed = (ChatEvent.TtsAutoPlayClosed) value;
        viewModel.onAutoPlayClosed();
        return Unit.INSTANCE;
    }

    public final ChatRoomViewModel viewModel;

    public TtsAutoPlayClosedCollector(ChatRoomViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
