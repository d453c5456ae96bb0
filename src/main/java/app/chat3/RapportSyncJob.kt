package app.chat3

import kotlinx.coroutines.CoroutineScope

/**
 * Keeps currentRapport up to date with the rapport events of the room's character.
 */
class RapportSyncJob(
    private val viewModel: ChatRoomViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.charactersUseCase.repository.observeCharacters().collect { event ->
            if (event.characterId == viewModel.chatRoomFlow.value?.characterId) {
                viewModel.currentRapport = event.rapport
            }
        }
    }
}
