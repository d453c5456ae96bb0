package app.chat3

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Kind 0 switches to the members flow, any other kind to the chat room events flow.
class ChatRoomFlowMapper(
    private val stateViewModel: ChatStateViewModel,
    private val kind: Int,
) : suspend (FlowCollector<Any?>, Pair<String, String>) -> Unit {

    /**
     * The pair's second element is the first argument in both calls. emitAll forwards every value
     * and returns only when that flow completes.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Pair<String, String>) {
        val first = value.first
        val second = value.second
        val flow = when (kind) {
            0 -> stateViewModel.chatRoomUseCase.inviteMembers(second, first)
            else -> stateViewModel.chatRoomUseCase.observeChatRoomEvents(second, first)
        }
        collector.emitAll(flow)
    }
}
