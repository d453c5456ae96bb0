/*
 * Selects one of three HomeViewModel operations by the id given at construction and runs it when
 * invoked with no arguments.
 */
package app.character.ui2;

import app.home2.HomeViewModel;
import app.home2.SyncCharacterLanguage;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelLaunchers implements Function0 {
    public final int id;
    public final HomeViewModel viewModel;

    public ViewModelLaunchers(HomeViewModel homeViewModel, int id) {
        this.id = id;
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object invoke() {
        int action = this.id;
        HomeViewModel homeViewModel = this.viewModel;
        // Id 0 passes the view model's scope and a new SyncCharacterLanguage to ff.F_2.B. Id 1
        // calls loadData(), and any other id calls refresh().
        switch (action) {
            case 0:
                ff.F_2.B(ViewModelKt.getViewModelScope(homeViewModel), null, null, new SyncCharacterLanguage(homeViewModel, null), 3);
                return Unit.INSTANCE;
            case 1:
                homeViewModel.loadData();
                return Unit.INSTANCE;
            default:
                homeViewModel.refresh();
                return Unit.INSTANCE;
        }
    }
}
