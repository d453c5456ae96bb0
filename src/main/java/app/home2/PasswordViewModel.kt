/*
 * Holds the unlock screen's state and its typed passcode. The screen privacy password is read
 * once, at construction. If it is null or empty, init sets the state to NO_PASSWORD_BEEN_SET. Each
 * draft set through updateDraft runs DraftChangedJob when draftFlow emits it.
 */
package app.home2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.state2.PinInputStatus
import app.state2.UnlockScreenState
import com.prinovio.loki.domain.user.usecase.SettingUseCaseImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class PasswordViewModel(
    settingUseCase: SettingUseCaseImpl,
) : ViewModel() {
    private val _state = MutableStateFlow(UnlockScreenState())
    /** The same state, written by the passcode input updater (Java). */
    @JvmField val state: MutableStateFlow<UnlockScreenState> = _state
    /**
     * Shares _state within viewModelScope and keeps the upstream alive for five seconds after the
     * last subscriber leaves.
     */
    val stateFlow =
        _state.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000L),
            UnlockScreenState(),
        )

    @JvmField val password = settingUseCase.getScreenPrivacyPassword()
    private val _draft = MutableStateFlow("")
    /**
     * onEach runs only while draftFlow has collectors. Drafts set with no collector are conflated,
     * so only the latest runs the job once collection starts. A draft equal to the current value
     * runs nothing again.
     */
    val draftFlow = _draft
        .onEach { DraftChangedJob(this).run(it) }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000L),
            ""
        )

    init {
        if (password.isNullOrEmpty()) {
            _state.update {
                it.copy(passwordState = PinInputStatus.NO_PASSWORD_BEEN_SET)
            }
        }
    }

    /** The unlock screen's typed passcode: each change runs [DraftChangedJob] through [draftFlow]. */
    fun updateDraft(draft: String) {
        _draft.value = draft
    }
}
