package app.home2

import androidx.lifecycle.viewModelScope
import app.state2.CharacterLanguageScreenState
import app.viewmodel.ScreenViewModel
import com.prinovio.loki.domain.policy.usecase.PropertiesUseCase
import com.prinovio.loki.domain.user.usecase.MeUseCaseImpl
import com.prinovio.loki.feature.core.preference.AlarmPreference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import app.events.DefaultState
import app.events.Idle
import com.prinovio.loki.domain.core.model.CharacterLocale

class HomeViewModel(
    val propertiesUseCase: PropertiesUseCase,
    val alarmPreference: AlarmPreference,
    val meUseCase: MeUseCaseImpl,
) : ScreenViewModel() {
    /**
     * Writable source for the routines; screens collect uiState, which starts from its own fresh
     * default rather than this flow's value.
     */
    val state = MutableStateFlow(CharacterLanguageScreenState())

    // SharingStarted.WhileSubscribed(5000): 마지막 구독자가 사라진 뒤 5초가 지나면 업스트림 구독 해제
    val screenState: StateFlow<CharacterLanguageScreenState> = state
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = CharacterLanguageScreenState()
        )

    init {
        load()
    }

    /** The screen's fetch and action states, by the name the character language screen reads. */
    val baseState: StateFlow<DefaultState> get() = uiState

    /** Save: the chosen language, at the server and in the alarms' preference. */
    fun onPrimaryAction() {
        viewModelScope.launch { syncCharacterLanguage(this@HomeViewModel) }
    }

    /** Cancel: the saved language, read again from the server in place of the one chosen. */
    fun onSecondaryAction() {
        viewModelScope.launch { loadUserRoutine(this@HomeViewModel) }
    }

    /** The action's message was shown: the action state is at rest again. */
    fun onAction() = setState(Idle)

    /** A failed load, tried again. */
    fun onRetry() = load()

    /** The languages loaded again, by the name app.character.ui2.ViewModelLaunchers calls. */
    fun loadData() = onRetry()

    /** The saved language read again, by the name app.character.ui2.ViewModelLaunchers calls. */
    fun refresh() = onSecondaryAction()

    /** A language chosen on the screen (saved with [onPrimaryAction]). */
    @Suppress("UNCHECKED_CAST")
    fun onLocaleSelected(locale: CharacterLocale) {
        viewModelScope.launch(block = LocaleUpdater(this, locale, null) as suspend CoroutineScope.() -> Unit)
    }

    private fun load() {
        // Runs in viewModelScope, so the properties load starts on creation and is cancelled when
        // the view model is cleared.
        viewModelScope.launch {
            LoadPropertiesJob(this@HomeViewModel).run()
        }
    }
}
