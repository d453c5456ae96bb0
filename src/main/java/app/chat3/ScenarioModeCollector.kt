/*
 * Copies the scenario flag from each incoming event into the view model's chat room state; any
 * value that isn't ChatEvent.ScenarioChatModeUpdated throws on the cast.
 */
package app.chat3

import com.prinovio.loki.domain.chat.model.ChatEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class ScenarioModeCollector(
    private val viewModel: ChatRoomViewModel
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val isScenarioMode = (value as ChatEvent.ScenarioChatModeUpdated).isScenarioMode
        // A null room state stays null and the flag is dropped.
        viewModel.mutableChatRoomFlow.update { current ->
            current?.copy(isScenarioMode = isScenarioMode)
        }
    }
}
