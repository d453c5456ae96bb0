/*
 * Screen view model whose single StateHolderImpl serves both as the StateProvider's state holder
 * and as the orbit container, seeded with an EditSummaryScreenState that has two null fields and a
 * loaded fetch state. Intents are launched either through launchWithRefresh, which goes through
 * launchIntent, or through the orbit host methods, which forward to the interface's default
 * implementations with this view model as host.
 */
package app.profile2;

import app.event.EditSummaryScreenState;
import app.events.FetchStateLoaded;
import app.mvi.IntentLaunchKt;
import app.settings.flow.StateHolder;
import app.settings.flow.StateProvider;
import app.state.StateHolderImpl;
import app.ui.gacha.StateHolderFactory;
import app.viewmodel.ScreenViewModel;
import com.prinovio.loki.domain.user.usecase.MeUseCaseImpl;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;
import org.orbitmvi.orbit.OrbitContainer;
import org.orbitmvi.orbit.OrbitContainerHost;

public final class ProfileViewModel extends ScreenViewModel implements StateProvider {
    public final MeUseCaseImpl meUseCase;
    public final StateHolderImpl stateFlow;

    @Override
    public final StateHolder getStateHolder() {
        return stateFlow;
    }

    public ProfileViewModel(MeUseCaseImpl meUseCase) {
        this.meUseCase = meUseCase;
        // Created in the constructor after meUseCase is set, so the container exists before any
        // intent can run against it.
        this.stateFlow = StateHolderFactory.createStateHolder(
                this, new EditSummaryScreenState(
                        null, null, FetchStateLoaded.INSTANCE
                )
        );
    }

    /**
     * The shouldRefresh flag and the action are passed unchanged to launchIntent, whose Job is
     * returned to the caller.
     */
    public final Job launchWithRefresh(boolean shouldRefresh, Function2 action) {
        return IntentLaunchKt.launchIntent(this, shouldRefresh, action);
    }

    // The orbit host members: the container is the state holder, intents run on it.
    @Override
    public final OrbitContainer getContainer() {
        return stateFlow;
    }

    @Override
    public final Job intent(boolean registerIdling, Function2 transformer) {
        // Java cannot inherit the Kotlin interface bodies here, so these overrides call the
        // generated DefaultImpls with this as the host.
        return OrbitContainerHost.DefaultImpls.intent(this, registerIdling, transformer);
    }

    @Override
    public final Object subIntent(Function2 transformer, Continuation continuation) {
        return OrbitContainerHost.DefaultImpls.subIntent(this, transformer, continuation);
    }
}
