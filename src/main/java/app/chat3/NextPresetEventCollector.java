/*
 * Collector that, for each NextPreset chat event, hands a new ChatPresetLoader for the view model
 * to Delay.launch with the view model's coroutine scope, then returns Unit.
 */
package app.chat3;

import androidx.lifecycle.ViewModelKt;

import app.flow2.ChatFlowCollector;
import kotlin.Unit;
import com.prinovio.loki.domain.chat.model.ChatEvent;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;

/**
 * 预设轮换事件收集器
 * 收到 NextPreset 事件时，在 ViewModel 作用域中启动 ChatPresetLoader
 */
public final class NextPresetEventCollector implements ChatFlowCollector {

    @Override
    public final Object emit(Object value, Continuation $completion_) {
        // This cast fails for any value that is not a NextPreset, and the event's contents are not
        // read further.
        ChatEvent.NextPreset nextPreset = (ChatEvent.NextPreset) value;
        Delay.launch(
                ViewModelKt.getViewModelScope(viewModel),
                null,
                null,
                new ChatPresetLoader(viewModel, null),
                3
        );
        return Unit.INSTANCE;
    }

    public final ChatRoomViewModel viewModel;

    public NextPresetEventCollector(ChatRoomViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
