@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui2

import app.chat3.ChatHostViewModel
import app.comment.CommentsViewModel
import app.comment.action.Send
import app.comments.ReportTarget
import app.content.PostFeedViewModel
import app.content.UnfollowAction
import app.feed2.FeedViewModel
import app.feed2.SendEventAction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click actions that share one class and are picked by [kind].
 *
 *   0 — hides the sheet, then resets the chat state and dismisses.
 *   1 — sends the typed comment (as a reply when a target is set) and clears the input.
 *   2 — starts [UnfollowAction] for a character and clears the pending state.
 *   3 — starts [SendEventAction] for a character and clears the pending state.
 */
class ActionLambda(
    private val holderA: Any?,
    private val holderB: Any?,
    private val holderD: Any?,
    private val holderC: Any?,
    private val kind: Int,
) : () -> Any? {

    /**
     * Each kind casts the holders to different types. A holder of the wrong type throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val scope = holderA as CoroutineScope
                val sheetState = holderB as androidx.compose.material3.SheetState
                val onDismissRequest = holderC as () -> Unit
                // Kind 1 completion resets the chat state before onDismissRequest. This also
                // happens if the job is cancelled.
                val job = scope.launch(block = ReloadCoroutine(sheetState))
                val viewModel = holderD as ChatHostViewModel
                job.invokeOnCompletion(ResultCallback(viewModel, onDismissRequest))
            }
            1 -> {
                val state = holderA as CommentsViewModel
                val postComment = holderC as MutableState<TextFieldValue>
                // The text is read before the input is cleared below, so the sent text keeps what
                // was typed.
                val currentInput = postComment.value.text
                // replyTo is the target's id, then its commentId when id is null. It is null when
                // no target is set.
                val bar = holderB as ReportTarget?
                val replyTo = bar?.id ?: bar?.commentId
                val mention = holderD as ReportTarget?
                state.invoke(Send(currentInput, replyTo, mention))
                // The input is cleared as soon as invoke returns, without waiting for the send to
                // finish.
                postComment.value = TextFieldValue()
            }
            2 -> {
                val characterId = holderB as String
                val characterName = holderD as String
                val result = holderC as MutableState<Any?>
                val state = holderA as PostFeedViewModel
                state.viewModelScope.launch(block = UnfollowAction(state, characterId, characterName))
                // The pending state is cleared immediately, while the launched action may still be
                // running.
                result.value = null
            }
            else -> {
                val characterId = holderB as String
                val characterName = holderD as String
                val result = holderC as MutableState<Any?>
                val state = holderA as FeedViewModel
                state.viewModelScope.launch(block = SendEventAction(state, characterId, characterName))
                result.value = null
            }
        }
        return Unit
    }
}
