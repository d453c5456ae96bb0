/*
 * Loads the simple character list into state only when characters are shown; a failed fetch leaves
 * state as the first reduce set it.
 */
package alarm.tts2

import reducer.StateUpdate
import app.container.ActionDispatcher
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import reducers.UiAction

internal suspend fun ActionDispatcher.LoadCharactersFlow(viewModel: AlarmTtsViewModel) {
    // Hidden characters skip both reduces.
    if (!viewModel.showCharacters) return
    reduce(UiAction(18))
    val result = viewModel.charactersUseCase.getCharacterSimple()
    if (result.isSuccess()) {
        reduce(StateUpdate(1, (result as ServiceResult.Success).data))
    }
}
