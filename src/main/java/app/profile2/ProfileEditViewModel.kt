package app.profile2

import androidx.lifecycle.viewModelScope
import app.download.InputValidator
import app.event.Language as CharacterLocaleState
import app.event.EditDetailUpdateScreenState
import app.event.Gender
import app.event.ProfileSaveSuccess
import app.events.ActionPending as SaveStarted
import app.components.FetchResult
import app.event.ProfileSavedEvent
import app.events.DefaultState
import app.events.Idle
import app.events.LikeEvent
import app.events.Loading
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
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import profileui.DefaultProfileItem

/**
 * Drives the profile edit screen. The use cases and validator are internal so file-level
 * extensions can reach them.
 */
class ProfileEditViewModel(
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

    /** The id being edited and where its check at the server stands (validateIdCoroutine). */
    internal val editDetailState = MutableStateFlow(profileui.ProfileEditState())

    /**
     * These three loaders start as separate coroutines with no ordering between them.
     */
    init {
        viewModelScope.launch { defaultProfilesLoadCoroutine(this@ProfileEditViewModel) }
        viewModelScope.launch { viewModelLaunchLambda() }
        viewModelScope.launch { profileEditLoader() }
    }

    /** The screen's fetch state (a save under way or done) and action state, as the nickname screen reads them. */
    val fetchStateFlow: StateFlow<DefaultState> get() = uiState

    /** The screen's action state (a finished save, a failure's message), as the preset screen reads it. */
    val events: StateFlow<DefaultState> get() = uiState

    /** The default profile images that the preset screen offers. */
    val presets: StateFlow<ImmutableList<DefaultProfileItem>> get() = state

    /** The nickname typed: kept in the form and checked again once typing pauses. */
    fun onNicknameChange(nickname: String) {
        profileEditUiState.update { it.copy(nickname = nickname) }
        job?.cancel()
        job = viewModelScope.launch { nicknameInputValidation(nickname) }
    }

    /**
     * Saves the form's nickname at the server; the fetch state is [FetchResult] with the nickname
     * once it is saved, and a failure is the action state's message.
     */
    fun submitNickname() {
        val nickname = profileEditUiState.value.nickname
        viewModelScope.launch {
            setContent(Loading)
            meUseCase.updateUserInfo(nickname, null, null, null, false, null).onSuccess {
                setContent(FetchResult(nickname))
            }.onFailure {
                setContent(Idle)
                setFailure(it)
            }
        }
    }

    /** Back to the resting fetch state once its result has been handled. */
    fun resetFetchState() = setIdle()

    /** Back to the resting action state once its message has been shown. */
    fun consumeMessage() = setState(LikeEvent.Idle)

    /** A preset picked: it is the form's profile image until it is saved. */
    fun selectPreset(preset: DefaultProfileItem) = profileEditUiState.update {
        it.copy(selectedProfileId = preset.id, profileImageUrl = preset.thumbnailUrl)
    }

    /** Saves [state]'s picked preset as the profile image; done is the action state [ProfileSavedEvent]. */
    fun savePreset(state: EditDetailUpdateScreenState) {
        viewModelScope.launch {
            setState(SaveStarted)
            meUseCase.updateUserInfo(null, null, null, state.selectedProfileId, false, null).onSuccess {
                setSuccess(ProfileSavedEvent)
            }.onFailure {
                setFailure(it)
            }
        }
    }

    /** Back to the resting action state once the screen has left on the finished save. */
    fun onNavigationHandled() = setState(LikeEvent.Idle)

    /** Back to the resting action state once its message has been shown. */
    fun onMessageShown() = setState(LikeEvent.Idle)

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
                if (it is CancellationException) throw it
                setFailure(ServiceResult.Failure(ServiceError.UnknownNetworkError(it)))
                // The reporter runs in its own coroutine so this failure path does not wait on it.
                viewModelScope.launch { profileErrorReporter() }
            }
        }
    }
}
