/*
 * Collects the repository's event stream for as long as the launching scope runs, passing it
 * through MappingCollector with argument 9 to UserChatViolatedCollector.
 */
package app.chat3

import app.chat.flow.MappingCollector as FilteredCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class ChatEventCollectJob(
    private val viewModel: ChatRoomViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val events = viewModel.chatUseCase.chatRepository.observeEvents()
        // The cast passes the typed collector where a collector of Any? is expected.
        @Suppress("UNCHECKED_CAST")
        events.collect(FilteredCollector(UserChatViolatedCollector(viewModel) as FlowCollector<Any?>, 9))
    }
}
