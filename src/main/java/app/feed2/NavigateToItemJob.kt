/*
 * Reacts to the item at the index that state.j() gives: a post loads through the view model and
 * reports a delayed impression, while a promotion sends its view event at once.
 */
package app.feed2

import androidx.lifecycle.viewModelScope
import app.analytics.event.ViewPromotionPost
import app.analytics2.DebouncedTracker
import app.analytics2.DelayedInvokeJob
import app.analytics2.TrackingManager
import app.feed.PostImpression
import app.feed.PostItemUiState
import app.feed.PromotionItemUiState
import app.feed.UiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import E.j

class NavigateToItemJob(
    private val state: E.e_2,
    private val owner: FeedViewModel,
    private val items: androidx.compose.runtime.State<List<UiState>>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // getOrNull yields null for an index outside the list, so that case falls to the else
        // branch and does nothing.
        when (val item = items.value.getOrNull(state.j())) {
            is PostItemUiState -> {
                val postId = item.postId
                // The load runs on the view model's scope, so it is not cancelled with this job,
                // only when the view model is cleared.
                owner.viewModelScope.launch(block = FeedLoadCoroutine(owner, postId))
                val impression = PostImpression(item)
                // Only the most recently shown post is reported
                DebouncedTracker.job?.cancel()
                DebouncedTracker.job = DebouncedTracker.scope.launch(block = DelayedInvokeJob(impression))
            }
            is PromotionItemUiState -> {
                // Maps the promotion type's ordinal to its analytics name: ordinal 2 sends
                // "character", and any ordinal above 4 throws.
                val type = when (item.type.ordinal) {
                    0 -> "default"
                    1 -> "discord_event"
                    2 -> "character"
                    3 -> "coin_product"
                    4 -> "membership"
                    else -> throw NoWhenBranchMatchedException()
                }
                TrackingManager.dispatchEvent(ViewPromotionPost(item.id, type), null)
            }
            else -> Unit
        }
    }
}
