/*
 * Collector whose mode selects one of two reactions in the chat room view model. Mode 0 receives a
 * ChatRoom and replaces the view model's input state with a new ScenarioState. Any other mode
 * receives a PurchaseResult and, on success, asks the persona helper to refresh, passing the
 * suspended marker upward if the refresh suspends.
 */
package app.chat3;

import app.avatar.state.ScenarioState;
import app.flow2.ChatFlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.purchase2.PurchaseResult;
import app.purchase2.PurchaseSuccess;
import kotlin.Unit;
import com.prinovio.loki.domain.chat.model.ChatRoom;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * 聊天室收集器
 */
public final class ChatRoomCollector implements ChatFlowCollector {

    public final int mode;

    @Override
    public final Object emit(Object value, Continuation $completion_) {
        boolean isActive;
        switch (mode) {
            case 0: {
                ChatRoom room = (ChatRoom) value;
                ChatRoomViewModel vm = viewModel;
                MutableStateFlow stateFlow = vm.inputStateFlow;
                // Retries compareAndSet until no other writer has changed the value in between.
                // The new state is built only from the room, not from the current state.
                while (true) {
                    Object currentValue = stateFlow.getValue();
                    ScenarioState curState = (ScenarioState) currentValue;
                    // A null room counts as not in scenario mode, giving ScenarioState(false, 6).
                    if (room != null) {
                        isActive = room.isScenarioMode();
                    } else {
                        isActive = false;
                    }
                    ScenarioState newState = new ScenarioState(isActive, 6);
                    if (stateFlow.compareAndSet(currentValue, newState)) {
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // Any result that is not a PurchaseSuccess skips the refresh and completes with
                // Unit.
                boolean isSuccess = (Boolean) (((PurchaseResult) value) instanceof PurchaseSuccess);

                Object result;
                if (isSuccess) {
                    ChatRoomViewModel vm = this.viewModel;

                    result = vm.personaHelper.refresh($completion_);
                    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return result;
                    }
                }
                break;
            }
        }

        return Unit.INSTANCE;
    }

    public final ChatRoomViewModel viewModel;

    public ChatRoomCollector(ChatRoomViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }
}
