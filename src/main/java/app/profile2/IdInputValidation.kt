/*
 * Checks a typed id after a debounce: the server moderates it first, and only a successful
 * moderation leads to the local length and character checks that set the input state, while an
 * invalid-request failure marks a policy violation.
 */
package app.profile2

import app.download.InputValidationResult
import app.event.IdValidationResult
import app.event.IdValidationState
import app.event.IdValidationUnknown
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.model.ServiceError
import com.prinovio.loki.domain.core.isSuccess
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun ProfileEditViewModel.idInputValidation(input: String) {
    // Debounce the input before asking the server to moderate it
    delay(inputDebounceMillis)
    val moderationResult = moderationUseCase.moderateUsername(input)
    if (moderationResult.isSuccess())
        profileEditUiState.update {
            val inputValidationResult = when {
                // Example: "abc" has 3 characters, so it maps to LESS_THAN_MINIMUM_LENGTH before
                // the character pattern is checked.
                input.length < 4 -> InputValidationResult.LESS_THAN_MINIMUM_LENGTH
                inputValidator.patternHolder.isWrongCharacter(input) -> InputValidationResult.CONTAINS_WRONG_CHARACTER
                else -> InputValidationResult.VALID
            }
            val validationResult =
                if (it.inputState == IdValidationState && it.id == input) it.inputState else {
                    when {
                        // An empty string is also shorter than 4, so this check comes first and
                        // yields NO_INPUT instead of LESS_THAN_MINIMUM_LENGTH.
                        input.isEmpty() -> IdValidationResult.NO_INPUT
                        inputValidationResult == InputValidationResult.CONTAINS_WRONG_CHARACTER -> IdValidationResult.INVALID_INPUT
                        inputValidationResult == InputValidationResult.VALID -> IdValidationResult.VALID
                        inputValidationResult == InputValidationResult.LESS_THAN_MINIMUM_LENGTH -> IdValidationResult.LESS_THAN_MINIMUM_LENGTH
                        else -> IdValidationUnknown
                    }
                }
            it.copy(inputState = validationResult)
        }

    // Any other failure leaves the input state untouched.
    if (moderationResult is ServiceResult.Failure && moderationResult.error is ServiceError.InvalidRequest) profileEditUiState.update {
        it.copy(inputState = IdValidationResult.VIOLATE_ID_POLICY)
    }
}
