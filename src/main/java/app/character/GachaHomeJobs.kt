package app.character

import app.effects.NavigateToEpisodes
import app.events.Idle
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.gacha.model.GachaCharacterStyle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * First half of the gacha home tab's load: the stored alarm is put into the tab's state.
 */
class InitialDataCoroutine(
    private val viewModel: GachaHomeViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val alarm = viewModel.alarmHelper.getAlarmPreference().getAlarm()
        viewModel.mutableState.update { it.copy(alarmData = alarm) }
    }
}

/**
 * Second half of the load: the character styles of the inventory. They are kept for Refresh and
 * shown; a failed request is shown as the fetch error.
 */
class LoadInventoryCoroutine(
    private val viewModel: GachaHomeViewModel,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (val result = viewModel.gachaInventoryUseCase.getCharacterStyles()) {
            is ServiceResult.Success -> {
                val styles = result.data as List<GachaCharacterStyle>
                viewModel.styles = styles
                viewModel.refreshStyles(styles)
                viewModel.initialized = true
                viewModel.setContent(Idle)
            }
            is ServiceResult.Failure -> viewModel.setError(result)
            // Loading is never returned by the use case.
            else -> Unit
        }
    }
}

/**
 * Opens the episode list of a character: its chat room is fetched (or created) first, then the
 * navigation is reported; a failed request is shown as the action error.
 */
class MoveEpisodesCoroutine(
    private val viewModel: GachaHomeViewModel,
    private val characterId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (val result = viewModel.chatRoomUseCase.getOrCreateChatRoom(characterId)) {
            is ServiceResult.Success -> viewModel.setSuccess(NavigateToEpisodes(result.data.id))
            is ServiceResult.Failure -> viewModel.setFailure(result)
            else -> Unit
        }
    }
}
