package app.chat3

import kotlinx.coroutines.CoroutineScope

/**
 * The chat room's part in the in-app review prompt, launched from BaseChatViewModel's init: the room
 * keeps no review state of its own. A message received in the room reaches MainViewModel's chat
 * events, whose AppReviewTrigger sets the prompt count that MainContent answers.
 */
class AppReviewJob(
    @Suppress("unused") private val viewModel: ChatRoomViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}
