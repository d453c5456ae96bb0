package app.chat3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * The room's recent episode is played from its deep link (app/ui2/EventHandler launches this as
 * it follows the link): the room no longer marks an unread episode.
 */
class AutoPlayRecentEpisode(private val viewModel: ChatRoomViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._chatRoomState2.update { it.copy(hasUnreadEpisodes = false) }
    }
}
