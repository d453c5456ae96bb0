/*
 * Packs several screen click actions into one no-argument function: id chooses which action runs,
 * and the five Any? slots are cast to that action's inputs. Every branch returns Unit.
 */
package app.posts.viewmodel

import alarm.action.NavigationAction
import alarm.tts.AlarmTtsState
import alarm.tts.AlarmTtsViewModel
import android.net.Uri
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.lifecycle.viewModelScope
import app.alarm.tts.TtsSkipCoroutine
import app.content.followPostCoroutine
import app.content.PostFeedViewModel
import app.feed2.FeedViewModel
import app.feed2.postSubmit
import app.ui2.CallbackDispatcher
import com.prinovio.loki.domain.contents.model.TtsProduct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pager.PagerItem
import app.notice.ui.ScrollPagerCoroutine
import signup.ui.DelayedValueCallback
import kotlin.Unit

/**
 * The slot order differs per id. For id 0, first is the character id and third is the post id,
 * while the else branch takes the post id first and the character id second.
 */
class ScreenActionLambda(
    private val receiver: Any?,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val id: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (id) {
            0 -> {
                val characterId = first as String
                val characterName = second as String
                val postId = third as String
                val state = fourth as MutableState<Any?>
                val viewModel = receiver as PostFeedViewModel
                // The follow runs on the view model's scope, and state is cleared right away,
                // before the coroutine finishes.
                viewModel.viewModelScope.launch { viewModel.followPostCoroutine(characterId, postId, characterName) }
                state.value = null
                return Unit
            }
            1 -> {
                val viewModel = fourth as AlarmTtsViewModel
                val ttsState = first as AlarmTtsState
                val items = second as List<TtsProduct>
                val action = third as NavigationAction
                (receiver as CoroutineScope).launch(block = TtsSkipCoroutine(ttsState, items, action, viewModel))
                return Unit
            }
            2 -> {
                val focusRequester = receiver as FocusRequester
                val focusManager = first as FocusManager
                val scope = second as CoroutineScope
                val callback = third as DelayedValueCallback
                val state = fourth as MutableState<Any?>
                // Focus is requested on this requester and then cleared through the focus manager
                // before the delayed callback is launched.
                focusRequester.requestFocus()
                focusManager.clearFocus()
                scope.launch(block = CallbackDispatcher(callback, state))
                return Unit
            }
            3 -> {
                val onLinkClick = first as (Uri) -> Unit
                val scope = second as CoroutineScope
                val pagerState = third as PagerState
                val items = fourth as ArrayList<Any?>
                val link = (receiver as PagerItem).linkUrl
                // A non-empty linkUrl is parsed and passed to the callback; a null or empty one
                // scrolls the pager instead.
                if (link != null && link.length > 0) {
                    onLinkClick(Uri.parse(link))
                } else {
                    scope.launch(block = ScrollPagerCoroutine(pagerState, items))
                }
                return Unit
            }
            else -> {
                // Any id other than 0 to 3 lands here and submits through postSubmit on the
                // FeedViewModel, again clearing state at once.
                val postId = first as String
                val characterId = second as String
                val characterName = third as String
                val state = fourth as MutableState<Any?>
                val viewModel = receiver as FeedViewModel
                viewModel.viewModelScope.launch { postSubmit(viewModel, characterId, postId, characterName) }
                state.value = null
                return Unit
            }
        }
    }
}
