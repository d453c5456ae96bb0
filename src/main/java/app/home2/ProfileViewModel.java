/*
 * Keeps a Boolean state flow that starts false and shares it read-only as states, alongside the me
 * use case. getState gives the screen the UI state of the base class.
 */
package app.home2;

import androidx.lifecycle.ViewModelKt;

import app.viewmodel.ScreenViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import app.events.DefaultState;
import app.flow2.ReadonlyStateFlow;
import app.flow2.SharingPolicies;
import app.flow2.StateFlows;

import com.prinovio.loki.domain.user.usecase.MeUseCaseImpl;

public final class ProfileViewModel extends ScreenViewModel {
    public final MeUseCaseImpl meUseCase;
    /**
     * The only writable source for states; writes here reach the UI through states.
     */
    public final MutableStateFlow mutableState;
    public final ReadonlyStateFlow<Boolean> states;

    public ProfileViewModel(MeUseCaseImpl meUseCase) {
        this.meUseCase = meUseCase;
        Boolean initial = Boolean.FALSE;
        this.mutableState = StateFlows.mutableStateFlow(initial);
        // Shared through viewModelScope with false as the initial value, matching the source's
        // starting value.
        this.states = StateFlows.stateIn(this.mutableState, ViewModelKt.getViewModelScope(this), SharingPolicies.whileSubscribed(2, 5000L), initial);
    }

    /** The screen's alert and sheet (a failed save, a failed load), as the voice auto-play screen reads them. */
    public final StateFlow<DefaultState> getState() {
        return getUiState();
    }
}
