/*
 * Fetches the character for the current characterId and, on success, stores its name in the view
 * model's characterName.
 */
package app.home

import app.container.StateScope
import com.prinovio.loki.domain.contents.model.Character
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess

class LoadCharacterNameLambda(private val viewModel: AlarmTtsViewModel) {
    suspend operator fun invoke(scope: StateScope) {
        val res = viewModel.characters.getCharacter(viewModel.characterId)
        // On failure characterName keeps its old value.
        if (res.isSuccess()) {
            viewModel.characterName = ((res as ServiceResult.Success).data as Character).name
        }
    }
}
