/*
 * Wraps two AccountViewModel actions behind one no-argument function, chosen by id.
 */
package app.character.ui2;

import app.home2.AccountViewModel;
import app.home2.LogoutRoutine;

import androidx.lifecycle.ViewModelKt;

import app.events.LikeEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelActions implements Function0 {
    public final int id;
    public final AccountViewModel viewModel;

    public ViewModelActions(AccountViewModel accountViewModel, int id) {
        this.id = id;
        this.viewModel = accountViewModel;
    }

    @Override
    public final Object invoke() {
        int action = this.id;
        AccountViewModel accountViewModel = this.viewModel;
        // Id 0 passes LikeEvent.INSTANCE to updateState. Any other id hands the view model's scope
        // and a new LogoutRoutine to ff.F_2.B.
        switch (action) {
            case 0:
                LikeEvent likeEvent = LikeEvent.INSTANCE;
                accountViewModel.updateState(likeEvent);
                return Unit.INSTANCE;
            default:
                // A new LogoutRoutine is built on every call, so repeated calls each pass their
                // own.
                ff.F_2.B(ViewModelKt.getViewModelScope(accountViewModel), null, null, new LogoutRoutine(accountViewModel, null), 3);
                return Unit.INSTANCE;
        }
    }
}
