package app.chat3

import app.events.ActionDone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.yield
import useraction.NoAction

/**
 * Consumes the pending membership request of the room's arguments at most once: it is reported
 * as a finished action, then cleared.
 */
class MembershipJob(
    private val viewModel: ChatRoomViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Launched from BaseChatViewModel's init: one dispatch lets ChatRoomViewModel finish
        // constructing before its properties are read.
        yield()
        if (viewModel.shouldNavigateToMembership) {
            viewModel.emitEvent(ActionDone(NoAction))
            viewModel.shouldNavigateToMembership = false
        }
    }
}
