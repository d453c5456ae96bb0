/*
 * Zero-argument callback that forwards one navigation event to a ProfileNavGraph: kind 0 sends
 * OnBackClick, and any other kind sends an OnItemClick for ProfileItemType.PROFILE_IMAGE.
 */
package app.ui.profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProfileCallbackRunnable implements Function0 {
    public final ProfileNavGraph $callback;
    public final int kind;

    public ProfileCallbackRunnable(ProfileNavGraph profileNavGraph, int i) {
        this.kind = i;
        this.$callback = profileNavGraph;
    }

    @Override
    public final Object invoke() {
        // Only 0 is matched explicitly, so kind values of 1, 2 or a negative number all take the
        // profile-image path.
        switch (this.kind) {
            case 0:
                ProfileNavGraph profileNavGraph = this.$callback;
                profileNavGraph.invoke(OnBackClick.INSTANCE);
                return Unit.INSTANCE;
            default:
                ProfileNavGraph profileNavGraph2 = this.$callback;
                profileNavGraph2.invoke(new OnItemClick(ProfileItemType.PROFILE_IMAGE));
                return Unit.INSTANCE;
        }
    }
}
