/*
 * A flow collector that ignores the emitted value and sets the view model's review-prompt count to
 * 1 through the app-review use case.
 */
package app.main;

import com.prinovio.loki.domain.policy.usecase.AppReviewUseCaseImpl;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

public final class AppReviewTrigger implements FlowCollector {
    public final MainViewModel viewModel;

    public AppReviewTrigger(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Object reviewPromptCount = this.viewModel.getAppReviewHolder().getAppReview().setReviewPromptCount(1, continuation);
        // If the setter suspends, the COROUTINE_SUSPENDED marker is handed back unchanged so the
        // caller suspends too; otherwise emit completes with Unit.
        return reviewPromptCount == CoroutineSingletons.COROUTINE_SUSPENDED ? reviewPromptCount : Unit.INSTANCE;
    }
}
