package app.profile2

import androidx.lifecycle.viewModelScope
import app.download.InputValidator
import app.event.Language as CharacterLocaleState
import app.event.EditDetailUpdateScreenState
import app.event.Gender
import app.event.ProfileSaveSuccess
import app.events.ActionPending as SaveStarted
import app.viewmodel.ScreenViewModel
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.model.ServiceError
import com.prinovio.loki.domain.core.model.CharacterLocale
import com.prinovio.loki.domain.core.onFailure
import com.prinovio.loki.domain.core.onSuccess
import com.prinovio.loki.domain.policy.usecase.ModerationUseCaseImpl
import com.prinovio.loki.domain.user.model.User
import com.prinovio.loki.domain.user.usecase.MeUseCaseImpl
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import profileui.DefaultProfileItem

/**
 * Drives the profile edit screen. The use cases and validator are internal so file-level
 * extensions can reach them.
 */
internal class ProfileEditViewModel(
    internal val meUseCase: MeUseCaseImpl,
    internal val moderationUseCase: ModerationUseCaseImpl,
    internal val inputValidator: InputValidator,
) : ScreenViewModel() {

    internal val profileEditUiState = MutableStateFlow(EditDetailUpdateScreenState())
    /**
     * This value follows uiState only while it is collected. Sharing continues for 5,000 ms after
     * the last subscriber leaves.
     */
    internal val uiStateFlow = profileEditUiState.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), EditDetailUpdateScreenState())
    internal val state = MutableStateFlow<ImmutableList<DefaultProfileItem>>(persistentListOf())
    internal var job: Job? = null
    /**
     * Wait used by idInputValidation before each moderation request.
     */
    internal val inputDebounceMillis = 300L

    /**
     * These three loaders start as separate coroutines with no ordering between them.
     */
    init {
        viewModelScope.launch { defaultProfilesLoadCoroutine(this@ProfileEditViewModel) }
        viewModelScope.launch { viewModelLaunchLambda() }
        viewModelScope.launch { profileEditLoader() }
    }

    fun setGender(gender: User.Gender) = profileEditUiState.update {
        it.copy(
            gender = when (gender) {
                User.Gender.Male -> Gender.MALE
                User.Gender.Female -> Gender.FEMALE
                User.Gender.NonBinary -> Gender.NONE
            }
        )
    }

    fun saveProfile() {
        viewModelScope.launch {
            // Exceptions thrown here, including a missing gender, become an UnknownNetworkError
            // and trigger the error reporter.
            runCatching {
                setState(SaveStarted)
                val state = uiStateFlow.value
                // Maps to the request strings. NONE is sent as "non_binary".
                val gender = when (state.gender) {
                    Gender.MALE -> "male"
                    Gender.FEMALE -> "female"
                    Gender.NONE -> "non_binary"
                    null -> throw IllegalArgumentException("No gender selected.")
                }
                val localeCharacter = when (state.characterLocaleState) {
                    CharacterLocaleState.ENGLISH -> CharacterLocale.English
                    CharacterLocaleState.KOREAN -> CharacterLocale.Korean
                    CharacterLocaleState.JAPANESE -> CharacterLocale.Japanese
                }
                // agreed_to_marketing is always sent as false from this screen.
                meUseCase.updateUserInfo(
                    state.nickname,
                    state.id,
                    gender,
                    state.selectedProfileId,
                    false,
                    localeCharacter,
                ).onSuccess {
                    sendEvent(ProfileSaveSuccess)
                }.onFailure {
                    // Service failures are passed on as returned. Only thrown exceptions are
                    // wrapped.
                    setFailure(it)
                }
            }.onFailure {
                setFailure(ServiceResult.Failure(ServiceError.UnknownNetworkError(it)))
                // The reporter runs in its own coroutine so this failure path does not wait on it.
                viewModelScope.launch { profileErrorReporter() }
            }
        }
    }
}
