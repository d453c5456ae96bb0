/*
 * Schedules a character alarm for the already selected character, or dispatches
 * ShowCharacterSelection when none is set.
 */
package alarm.tts2

import app.container.ActionDispatcher
import app.container.dispatch
import app.live2d.actions.ShowCharacterSelection
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess

internal suspend fun ActionDispatcher.SelectDefaultCharacterFlow(viewModel: AlarmTtsViewModel) {
    val characterId = viewModel.selectedCharacterId
    if (characterId == null) {
        dispatch(ShowCharacterSelection)
        return
    }
    val result = viewModel.charactersUseCase.getCharacter(characterId)
    // A failed lookup schedules nothing and shows no selection either.
    if (result.isSuccess()) {
        val character = (result as ServiceResult.Success).data
        viewModel.scheduleCharacterAlarm(character.id, character.name, true)
    }
}
