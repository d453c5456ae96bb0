package app.profile2;

import app.event.EditSummaryScreenState;
import app.events.FetchStateLoaded;
import app.packages.MessageUtils;
import app.settings.flow.StateHolder;
import app.settings.flow.StateProvider;
import app.state.StateHolderImpl;
import app.ui.gacha.StateHolderFactory;
import app.viewmodel.ScreenViewModel;
import com.prinovio.loki.domain.user.usecase.MeUseCaseImpl;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;

/**
 * Holds the edit summary state and exposes it through StateProvider.
 */
public final class ProfileViewModel extends ScreenViewModel implements StateProvider {
    public final MeUseCaseImpl meUseCase;
    public final StateHolderImpl stateFlow;

    @Override
    public final StateHolder getStateHolder() {
        // Returns the same holder on every call.
        return stateFlow;
    }

    public ProfileViewModel(MeUseCaseImpl meUseCase) {
        this.meUseCase = meUseCase;
        // The initial state is already Loaded, with both leading fields null until data arrives.
        this.stateFlow = StateHolderFactory.createStateHolder(
                this, new EditSummaryScreenState(
                        null, null, FetchStateLoaded.INSTANCE
                )
        );
    }

    public final Job launchWithRefresh(boolean shouldRefresh, Function2 action) {
        // Delegates directly. The returned Job is what the caller uses to cancel.
        return MessageUtils.collectFlowBlocking(this, shouldRefresh, action);
    }
}
