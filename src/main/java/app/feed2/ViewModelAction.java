/*
 * Zero-argument callback that runs one of several feed view model actions, chosen by the id fixed
 * at construction. Instances with different ids are handed around as plain functions, for example
 * as playback callbacks, and each call performs its action again. Every branch returns Unit.
 */
package app.feed2;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.events.RefreshEvent;

import app.events.LikeEvent;

import app.events.ShareEvent;

import app.events.ClearEvent;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ViewModelAction implements Function0 {
    /**
     * Ids 0 to 8 select a named branch; any other value, such as 9, runs the default branch.
     */
    public final int actionId;
    public final FeedViewModel this$0;

    public ViewModelAction(FeedViewModel feedViewModel, int i) {
        this.actionId = i;
        this.this$0 = feedViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.actionId;
        FeedViewModel feedViewModel = this.this$0;
        switch (i) {
            case 0:
                // Feed collection is started before RefreshEvent is handled.
                feedViewModel.startFeedCollection();
                feedViewModel.handleEvent(RefreshEvent.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ff.F_2.B(ViewModelKt.getViewModelScope(feedViewModel), null, null, new FeedRefreshCoroutine(feedViewModel, null), 3);
                return Unit.INSTANCE;
            case 2:
                feedViewModel.onRetry();
                return Unit.INSTANCE;
            case 3:
                feedViewModel.onClose();
                return Unit.INSTANCE;
            case 4:
                // Ids 4 through 7 all send the same LikeEvent.
                feedViewModel.sendEvent(LikeEvent.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                feedViewModel.sendEvent(LikeEvent.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                feedViewModel.sendEvent(LikeEvent.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                feedViewModel.sendEvent(LikeEvent.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                feedViewModel.updateState(ShareEvent.INSTANCE);
                return Unit.INSTANCE;
            default:
                // Sends ClearEvent first, then swaps the selected character state to null with a
                // compare-and-set loop that retries until the swap succeeds against the value just
                // read.
                feedViewModel.updateState(ClearEvent.INSTANCE);
                MutableStateFlow mutableStateFlow = feedViewModel.getSelectedCharacterState();
                Object value;
                do {
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value, null));
                return Unit.INSTANCE;
        }
    }
}
