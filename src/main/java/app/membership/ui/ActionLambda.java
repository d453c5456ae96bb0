/*
 * Wraps a view-model call in a no-argument Kotlin function whose action is picked by the variant
 * given at construction, always returning Unit.
 */
package app.membership.ui;

import app.membership2.MembershipViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionLambda implements Function0 {
    public final MembershipViewModel viewModel;
    public final int variant;

    public ActionLambda(MembershipViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Variant 0 sets the view model idle. Variant 1 and every other value, including
        // negatives, set it loading.
        switch (this.variant) {
            case 0:
                this.viewModel.setIdle();
                return Unit.INSTANCE;
            case 1:
                this.viewModel.setLoading();
                return Unit.INSTANCE;
            default:
                this.viewModel.setLoading();
                return Unit.INSTANCE;
        }
    }
}
