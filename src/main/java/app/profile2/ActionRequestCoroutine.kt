/*
 * Reports a character by sending the view model's profile id and the given id to reportCharacter,
 * with Loading shown first. On success it posts ProfileEvent.Success and reloads the profile; a
 * failure goes to setFailure.
 */
package app.profile2

import androidx.lifecycle.viewModelScope
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import kotlinx.coroutines.launch
import profileui.ProfileEvent
import uieffect.UiEffect

internal suspend fun actionRequestCoroutine(viewModel: CharacterProfileViewModel, characterProfileId: String) {
    viewModel.setState(UiEffect.Loading)
    val result = viewModel.characterProfileUseCase.reportCharacter(viewModel.characterProfileId, characterProfileId)
    if (result.isSuccess()) {
        val report = (result as ServiceResult.Success).data
        viewModel.setSuccess(ProfileEvent.Success)
        // Launched on its own so the report coroutine ends without waiting for the profile reload.
        viewModel.viewModelScope.launch {
            viewModel.observeCharacterProfile(false)
        }
    }
    if (result is ServiceResult.Failure) {
        viewModel.setFailure(result)
    }
}
