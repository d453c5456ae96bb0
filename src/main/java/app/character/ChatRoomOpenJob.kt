package app.character

import kotlinx.coroutines.CoroutineScope

/**
 * The job that opens the chat room of a character from the gacha home tab ([chatRoomOpen]).
 */
class ChatRoomOpen(
    private val viewModel: GachaHomeViewModel,
    private val characterId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.chatRoomOpen(characterId)
    }
}
