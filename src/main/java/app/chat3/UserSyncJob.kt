package app.chat3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.yield

/**
 * Loads the signed-in user for the room.
 */
class UserSyncJob(
    private val viewModel: ChatRoomViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Launched from BaseChatViewModel's init: one dispatch lets ChatRoomViewModel finish
        // constructing before its properties are read.
        yield()
        viewModel.loadCurrentUser()
    }
}
