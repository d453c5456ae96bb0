package app.home2;

import androidx.lifecycle.ViewModel;

import com.prinovio.loki.domain.user.usecase.SettingUseCaseImpl;

import kotlinx.coroutines.flow.MutableStateFlow;
import app.flow2.StateFlows;

import app.state2.SettingInitialState;

/**
 * Keeps the setting use case and a UI state that starts at SettingInitialState. The constructor
 * loads nothing.
 */
public final class SettingViewModel extends ViewModel {
    public final SettingUseCaseImpl settingUseCase;
    public final MutableStateFlow uiState;

    public SettingViewModel(SettingUseCaseImpl settingUseCase) {
        this.settingUseCase = settingUseCase;
        this.uiState = StateFlows.mutableStateFlow(SettingInitialState.INSTANCE);
    }


}
