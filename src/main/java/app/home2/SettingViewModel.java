package app.home2;

import androidx.lifecycle.ViewModel;

import com.prinovio.loki.domain.user.usecase.SettingUseCaseImpl;

import kotlinx.coroutines.flow.MutableStateFlow;
import app.flow2.StateFlows;

import app.state2.PasswordEntering;
import app.state2.PasswordState;

/**
 * Keeps the setting use case and a UI state that starts at PasswordEntering. The constructor
 * loads nothing.
 */
public final class SettingViewModel extends ViewModel {
    public final SettingUseCaseImpl settingUseCase;
    public final MutableStateFlow<PasswordState> uiState;

    public SettingViewModel(SettingUseCaseImpl settingUseCase) {
        this.settingUseCase = settingUseCase;
        this.uiState = StateFlows.mutableStateFlow(PasswordEntering.INSTANCE);
    }

    /**
     * Where the passcode registration stands; the same flow as uiState.
     */
    public final MutableStateFlow<PasswordState> getPasswordState() {
        return this.uiState;
    }

    /**
     * Leaves the confirmation step: the passcode is typed again from the start.
     */
    public final void cancelPasswordConfirmation() {
        this.uiState.setValue(PasswordEntering.INSTANCE);
    }


}
