package app.profile2

import app.download.InputValidationResult
import app.event.EditDetailUpdateScreenState
import app.event.IdValidationState
import app.event.ValidNickname
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.model.ServiceError
import com.prinovio.loki.domain.core.isSuccess
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * Checks the typed nickname once typing pauses, as the sign-up checks it: an empty one at once,
 * then the server's moderation (a refusal violates the nickname policy) and, when it passes, the
 * local length and character rules. Other failures leave the nickname unchecked.
 */
internal suspend fun ProfileEditViewModel.nicknameInputValidation(input: String) {
    delay(inputDebounceMillis)
    if (input.isEmpty()) {
        profileEditUiState.update { it.copy(inputState = EditDetailUpdateScreenState.NO_NICKNAME) }
        return
    }
    profileEditUiState.update { it.copy(inputState = EditDetailUpdateScreenState.ON_VALIDATING) }
    val result = moderationUseCase.moderateNickname(input)
    val inputState = when {
        result.isSuccess() -> when (inputValidator.validate(input)) {
            InputValidationResult.LESS_THAN_MINIMUM_LENGTH -> EditDetailUpdateScreenState.LESS_THAN_MINIMUM_LENGTH
            InputValidationResult.CONTAINS_WRONG_CHARACTER -> EditDetailUpdateScreenState.INVALID_INPUT
            else -> ValidNickname
        }
        result is ServiceResult.Failure && result.error is ServiceError.InvalidRequest ->
            EditDetailUpdateScreenState.VIOLATE_NICKNAME_POLICY
        else -> IdValidationState
    }
    profileEditUiState.update { it.copy(inputState = inputState) }
}
