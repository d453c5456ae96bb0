/*
 * Builds two settings-screen flows from one Boolean, which starts at the screen privacy setting
 * read from the use case. highlightState derives a PasswordToggle from it, and fallbackState
 * derives a ChangePasswordItem or null. Each goes through FlowTransform and is shared in
 * viewModelScope.
 */
package app.home2;

import app.chat3.FlowTransform;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.prinovio.loki.domain.user.usecase.SettingUseCaseImpl;

import kotlinx.coroutines.flow.MutableStateFlow;
import app.flow2.ReadonlyStateFlow;
import app.flow2.SharingPolicies;
import app.flow2.StateFlows;

import app.settings.ChangePasswordItem;
import app.settings.PasswordToggle;

public final class SettingsStateViewModel extends ViewModel {
    public final SettingUseCaseImpl settingUseCase;
    public final MutableStateFlow mutableState;
    public final ReadonlyStateFlow highlightState;
    public final ReadonlyStateFlow fallbackState;

    public SettingsStateViewModel(SettingUseCaseImpl settingUseCase) {
        this.settingUseCase = settingUseCase;
        this.mutableState = StateFlows.mutableStateFlow(settingUseCase.isScreenPrivacyEnabled());
        // The initial value is built from the current Boolean, so a collector sees a matching
        // toggle before the transform emits.
        this.highlightState = StateFlows.stateIn(new FlowTransform(this.mutableState, 5), ViewModelKt.getViewModelScope(this), SharingPolicies.whileSubscribed(3, 0L), new PasswordToggle((Boolean) this.mutableState.getValue()));
        // When the setting is off, the initial value is null, so readers must handle a missing
        // item.
        this.fallbackState = StateFlows.stateIn(new FlowTransform(this.mutableState, 6), ViewModelKt.getViewModelScope(this), SharingPolicies.whileSubscribed(3, 0L), ((Boolean) this.mutableState.getValue()).booleanValue() ? ChangePasswordItem.instance : null);
    }


}
