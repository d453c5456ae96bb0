/*
 * Maps a state container to a new screen state that carries the stored failure as an effect: kinds
 * 0 and 1 copy an EditSummaryScreenState, kinds 2 and 3 copy a SavedPostsScreenState with a
 * wrapped effect, and any other kind copies a SavedPostsScreenState with a ServerErrorFetchState
 * built from the failure.
 */
package app.profile2;

import app.alert.ServiceErrorMappingKt;
import app.container.StateContainer;
import app.event.EditSummaryScreenState;
import app.events.ServerErrorFetchState;
import app.result.SavedPostsScreenState;
import com.prinovio.loki.domain.core.ServiceResult;
import kotlin.jvm.functions.Function1;

public final class FailureResultMapper implements Function1 {
    public final int kind;
    public final ServiceResult.Failure failure;

    public FailureResultMapper(ServiceResult.Failure failure, int kind) {
        this.kind = kind;
        this.failure = failure;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a StateContainer whose state matches the kind's screen type, or the
        // casts below throw ClassCastException.
        switch (kind) {
            case 0 -> {
                return EditSummaryScreenState.copy(
                        (EditSummaryScreenState) ((StateContainer) obj).state, null, null,
                        ServiceErrorMappingKt.toWrappedEffect(failure), 3
                );
            }
            case 1 -> {
                return EditSummaryScreenState.copy(
                        (EditSummaryScreenState) ((StateContainer) obj).state, null, null,
                        ServiceErrorMappingKt.toWrappedEffect(failure), 3
                );
            }
            case 2 -> {
                return SavedPostsScreenState.copy(
                        (SavedPostsScreenState) ((StateContainer) obj).state, false, null,
                        ServiceErrorMappingKt.toWrappedEffect(failure), 3
                );
            }
            case 3 -> {
                return SavedPostsScreenState.copy(
                        (SavedPostsScreenState) ((StateContainer) obj).state, false, null,
                        ServiceErrorMappingKt.toWrappedEffect(failure), 3
                );
            }
            // For example kind 4 or -1 lands here, where the failure becomes a UI effect inside a
            // server-error fetch state rather than a wrapped effect.
            default -> {
                return SavedPostsScreenState.copy(
                        (SavedPostsScreenState) ((StateContainer) obj).state, false, null,
                        new ServerErrorFetchState(ServiceErrorMappingKt.toUiEffect(failure)), 3
                );
            }

        }
    }
}
