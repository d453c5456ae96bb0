/*
 * Runs as a job over one scope: it watches the repository's chat events for this view model's room
 * and, for each received episode, first logs the pop-up view, then sets the episode dialog. It
 * reads selectedChatFlow and writes episodeReceivedStateFlow.
 */
package app.chat3

import app.analytics.event.ViewEpisodeUnlockPopUp
import app.analytics2.TrackingManager
import app.avatar.state.EpisodeDialogContentState
import com.prinovio.loki.domain.chat.model.ChatEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.update

/**
 * Brings each episode unlocked in this room to the front: logs the unlock pop-up view, then puts
 * the episode into the dialog of episodeReceivedStateFlow (the unread flag is kept as it is).
 */
class EpisodeFocusJob(
    private val viewModel: ChatRoomViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends for as long as the event flow runs or until the caller's scope is cancelled; the
     * scope argument is not read.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // The event stream carries every room's events, so only those whose chatRoomId matches
        // this room pass.
        viewModel.chatUseCase.chatRepository.observeEvents()
            .filterIsInstance<ChatEvent.EpisodeReceived>()
            .filter { it.chatRoomId == viewModel.chatRoomId }
            .collect { episode ->
                val character = viewModel.selectedChatFlow.value
                // The character is read at each event; with no selected chat, its id and name are
                // sent as "".
                TrackingManager.dispatchEvent(
                    ViewEpisodeUnlockPopUp(
                        episode.episodeNumber,
                        character?.id ?: "",
                        character?.name ?: "",
                        episode.episodeId,
                        episode.episodeTitle,
                        viewModel.chatRoomId,
                    ),
                    null,
                )
                // A later episode overwrites the dialog of an earlier one.
                viewModel.episodeReceivedStateFlow.update {
                    it.copy(
                        dialogState = EpisodeDialogContentState(
                            episode.chatRoomId,
                            episode.title,
                            episode.message,
                            episode.episodeId,
                            episode.episodeTitle,
                            episode.episodeDescription,
                            episode.thumbnail,
                            episode.episodeNumber.toString(),
                        ),
                    )
                }
            }
    }
}
