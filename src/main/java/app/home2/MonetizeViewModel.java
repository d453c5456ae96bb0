/*
 * Holds the coin history screen state and a cursor pager over the coins use case. As soon as it is
 * built, it starts LoadHistoryAndBanners in viewModelScope. coinsState is the writable source, and
 * coinsFlow shares it to the UI with a default GemHistoryScreenState as its initial value.
 */
package app.home2;

import androidx.lifecycle.ViewModelKt;

import com.prinovio.loki.domain.monetize.usecase.CoinsUseCaseImpl;
import com.prinovio.loki.domain.policy.usecase.BannerUseCaseImpl;

import app.viewmodel.ScreenViewModel;

import coroutines.CoroutineBuilders;
import kotlinx.coroutines.Job;

import kotlinx.coroutines.flow.MutableStateFlow;
import app.flow2.ReadonlyStateFlow;
import app.flow2.SharingPolicies;
import app.flow2.StateFlows;

import app.paging3.PagedCursorIterator;

import app.state2.GemHistoryScreenState;

public final class MonetizeViewModel extends ScreenViewModel {
    public final BannerUseCaseImpl bannerUseCase;
    /**
     * Not assigned in the constructor, so it stays null until other code stores a job in it.
     */
    public Job banner;
    public final MutableStateFlow<GemHistoryScreenState> coinsState;
    public final ReadonlyStateFlow coinsFlow;
    public final PagedCursorIterator coinsHelper;

    public MonetizeViewModel(CoinsUseCaseImpl coinsUseCase,
                             BannerUseCaseImpl bannerUseCase) {
        this.bannerUseCase = bannerUseCase;
        this.coinsState = StateFlows.mutableStateFlow(new GemHistoryScreenState());
        this.coinsFlow = StateFlows.stateIn(coinsState, ViewModelKt.getViewModelScope(this), SharingPolicies.whileSubscribed(2, 5000L), new GemHistoryScreenState());
        this.coinsHelper = new PagedCursorIterator(coinsUseCase,  3);
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), null, null, new LoadHistoryAndBanners(this, null), 3);
    }
}
