package app.home4

import app.download.InputValidationResult
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.model.ServiceError
import com.prinovio.loki.domain.core.isSuccess
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

// Waits for the debounce period, then checks the nickname with the moderation service
// and publishes the validation state.
suspend fun NicknameViewModel.validateNickname(targetString: String) {
    // If this coroutine is cancelled during the delay, moderation is never called.
    delay(debounceMillis)

    val result = moderationUseCase.moderateNickname(targetString)

    if (result.isSuccess) {
        validationState.update { inputValidator.validate(targetString) }
    }

    // Failures other than InvalidRequest leave the previous validation state in place.
    if (result is ServiceResult.Failure) {
        if (result.error is ServiceError.InvalidRequest) {
            validationState.update { InputValidationResult.VIOLATE_NICKNAME_POLICY }
        }
    }
}

/**
 * The nickname check of [viewModel] for [nickname] as the body of a launched coroutine.
 * [completion] is the caller's continuation slot; callers pass null.
 */
class NicknameValidationCoroutine(
    private val viewModel: NicknameViewModel,
    private val nickname: String,
    private val completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.validateNickname(nickname)
    }
}
