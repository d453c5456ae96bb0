/*
 * Holds the nickname check's inputs and output: the moderation and input validators, the running
 * check's Job, the debounce delay and the result. validateNickname writes validationState, and
 * readers collect validationStateFlow.
 */
package app.home4

import androidx.lifecycle.viewModelScope
import app.download.InputValidationResult
import app.download.InputValidator
import app.viewmodel.ScreenViewModel
import com.prinovio.loki.domain.policy.usecase.ModerationUseCaseImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class NicknameViewModel(
    val moderationUseCase: ModerationUseCaseImpl,
    val inputValidator: InputValidator
) : ScreenViewModel() {

    var validationJob: Job? = null
    val validationState = MutableStateFlow<InputValidationResult>(InputValidationResult.LESS_THAN_MINIMUM_LENGTH)
    /**
     * WhileSubscribed(5000) keeps the upstream shared for five seconds after the last collector
     * leaves; both flows start at LESS_THAN_MINIMUM_LENGTH.
     */
    val validationStateFlow: StateFlow<InputValidationResult> = validationState.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = InputValidationResult.LESS_THAN_MINIMUM_LENGTH
    )

    /**
     * validateNickname delays this long before calling the moderation service.
     */
    val debounceMillis = 300L
}
