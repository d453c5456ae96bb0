/*
 * Zero-argument callback that sends one ProfileViewModel intent, chosen by a kind fixed at
 * construction. ProfileContent uses kind 0 on resume, kind 1 when the fetch state is observed, and
 * kinds 2 and 3 for the two callbacks of the change-error dialog.
 */
package app.ui.profile;

import app.profile2.ClearFetchStateCoroutine;
import app.profile2.ClearStateCoroutine;
import app.profile2.MeUserLoadCoroutine;
import app.profile2.ProfileViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProfileActionRunnable implements Function0 {
    public final int kind;
    public final ProfileViewModel viewModel;

    public ProfileActionRunnable(ProfileViewModel profileViewModel, int i) {
        this.kind = i;
        this.viewModel = profileViewModel;
    }

    @Override
    public final Object invoke() {
        // Kind 0 sends MeUserLoadCoroutine bound to this view model and kind 1 sends
        // ClearFetchStateCoroutine. Kind 2 and every other value send the same
        // ClearStateCoroutine, and every intent passes true as its first argument.
        switch (this.kind) {
            case 0:
                ProfileViewModel profileViewModel = this.viewModel;
                profileViewModel.intent(true, new MeUserLoadCoroutine(profileViewModel, null));
                return Unit.INSTANCE;
            case 1:
                ProfileViewModel profileViewModel2 = this.viewModel;
                profileViewModel2.intent(true, new ClearFetchStateCoroutine(2, null));
                return Unit.INSTANCE;
            case 2:
                ProfileViewModel profileViewModel3 = this.viewModel;
                profileViewModel3.intent(true, new ClearStateCoroutine(2, null));
                return Unit.INSTANCE;
            default:
                ProfileViewModel profileViewModel4 = this.viewModel;
                profileViewModel4.intent(true, new ClearStateCoroutine(2, null));
                return Unit.INSTANCE;
        }
    }
}
