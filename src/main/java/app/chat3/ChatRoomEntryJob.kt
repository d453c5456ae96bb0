package app.chat3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.yield

/**
 * On entering the room, loads the entry notice shown in it (chatRoomText).
 */
class ChatRoomEntryJob(
    private val viewModel: ChatRoomViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Launched from BaseChatViewModel's init: one dispatch lets ChatRoomViewModel finish
        // constructing before its properties are read.
        yield()
        ChatPropertiesLoader(viewModel).load()
    }
}
