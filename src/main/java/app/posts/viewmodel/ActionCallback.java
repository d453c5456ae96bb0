/*
 * Runs one PostFeedViewModel operation each time it is invoked with no arguments, chosen by an
 * action id fixed at construction. Id 0 reloads, 1 starts a MorePostsLoader, 2 refreshes and
 * starts a PostsPageLoader, and 3 clears the selection. Id 4 posts a share event, and 5 posts a
 * clear event and sets selectedFlow to null. Every other id, including negative ones, sends a like
 * event. Each branch returns Unit.
 */
package app.posts.viewmodel;

import android.net.Uri;
import androidx.lifecycle.ViewModelKt;
import app.content.MorePostsLoader;
import app.content.PostFeedViewModel;
import app.content.PostsPageLoader;
import ff.F_2;
import app.events.ClearEvent;
import app.events.LikeEvent;
import app.events.RefreshEvent;
import app.events.ShareEvent;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ActionCallback implements Function0 {
    public final int $actionId;
    public final PostFeedViewModel viewModel;

    public ActionCallback(PostFeedViewModel viewModel, int actionId) {
        this.$actionId = actionId;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch ($actionId) {
            case 0:
                viewModel.reload();
                return Unit.INSTANCE;
            case 1:
                F_2.B(ViewModelKt.getViewModelScope(viewModel), null, null, new MorePostsLoader(viewModel, null), 3);
                return Unit.INSTANCE;
            case 2: {
                RefreshEvent event = RefreshEvent.INSTANCE;
                PostFeedViewModel viewModel = this.viewModel;
                viewModel.onRefresh(event);
                // The refresh event reaches the view model before the page loader is started.
                F_2.B(ViewModelKt.getViewModelScope(viewModel), null, null, new PostsPageLoader(viewModel, null), 3);
                return Unit.INSTANCE;
            }
            case 3:
                viewModel.clearSelection();
                return Unit.INSTANCE;
            case 4: {
                ShareEvent event = ShareEvent.INSTANCE;
                this.viewModel.setState(event);
                return Unit.INSTANCE;
            }
            case 5: {
                ClearEvent event = ClearEvent.INSTANCE;
                PostFeedViewModel model = viewModel;
                model.setState(event);
                MutableStateFlow stateFlow;
                Object current;
                // The loop retries until compareAndSet succeeds, so a value written to
                // selectedFlow by another thread between the read and the swap is still replaced
                // with null.
                do {
                    stateFlow = model.selectedFlow;
                    current = stateFlow.getValue();
                    Uri uri = (Uri) current;
                } while (!stateFlow.compareAndSet(current, null));
                return Unit.INSTANCE;
            }
            case 6: {
                LikeEvent event = LikeEvent.INSTANCE;
                this.viewModel.onLike(event);
                return Unit.INSTANCE;
            }
            case 7: {
                LikeEvent event = LikeEvent.INSTANCE;
                this.viewModel.onLike(event);
                return Unit.INSTANCE;
            }
            case 8: {
                LikeEvent event = LikeEvent.INSTANCE;
                this.viewModel.onLike(event);
                return Unit.INSTANCE;
            }
            // Ids 6, 7 and 8 and any value outside 0 to 8 all send the same LikeEvent.
            default: {
                LikeEvent event = LikeEvent.INSTANCE;
                this.viewModel.onLike(event);
                return Unit.INSTANCE;
            }
        }
    }
}
