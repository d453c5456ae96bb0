package app.character.screen

import kotlinx.coroutines.CoroutineScope

/**
 * Job of the chat list's follow dialog: follows the character of a chat room.
 */
class ReportChatRoomJob(
    private val viewModel: HomeViewModel,
    private val characterId: String,
    private val characterName: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.reportChatRoom(characterId, characterName)
    }
}

/**
 * Job of the chat list's unfollow dialog: unfollows the character of a chat room.
 */
class ArchiveChatRoomJob(
    private val viewModel: HomeViewModel,
    private val characterId: String,
    private val characterName: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.archiveChatRoom(characterId, characterName)
    }
}
