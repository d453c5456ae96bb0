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

    private fun load() {
        // Runs in viewModelScope, so the properties load starts on creation and is cancelled when
        // the view model is cleared.
        viewModelScope.launch {
            LoadPropertiesJob(this@HomeViewModel).run()
        }
    }
}
