/*
 * Zero-argument callback that performs one SavedPostsViewModel action, chosen by a kind fixed at
 * construction. SettingsContent uses kind 0 for load-more, kind 1 on resume and kind 2 for the
 * observed state flow.
 */
package app.ui.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import savedposts.ClearSavedPostsCoroutine;
import app.profile.LoadSavedPostsJob;
import app.content.SavedPostsCollector;
import savedposts.SavedPostsViewModel;

public final class SettingsActionRunnable implements Function0 {
    public final int kind;
    public final SavedPostsViewModel viewModel;

    public SettingsActionRunnable(SavedPostsViewModel savedPostsViewModel, int i) {
        this.kind = i;
        this.viewModel = savedPostsViewModel;
    }

    @Override
    public final Object invoke() {
        // Kind 0 sends LoadSavedPostsJob and kind 1 sends SavedPostsCollector. Kind 2 calls
        // clearError directly instead of sending an intent, and any other value sends
        // ClearSavedPostsCoroutine; every intent passes true first.
        switch (this.kind) {
            case 0:
                SavedPostsViewModel savedPostsViewModel = this.viewModel;
                savedPostsViewModel.intent(true, new LoadSavedPostsJob(savedPostsViewModel));
                return Unit.INSTANCE;
            case 1:
                SavedPostsViewModel savedPostsViewModel2 = this.viewModel;
                savedPostsViewModel2.intent(true, new SavedPostsCollector(savedPostsViewModel2, null));
                return Unit.INSTANCE;
            case 2:
                this.viewModel.clearError();
                return Unit.INSTANCE;
            default:
                SavedPostsViewModel savedPostsViewModel3 = this.viewModel;
                savedPostsViewModel3.intent(true, new ClearSavedPostsCoroutine(savedPostsViewModel3, null));
                return Unit.INSTANCE;
        }
    }
}
