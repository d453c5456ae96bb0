package content

import app.content.PostFeedViewModel
import kotlin.coroutines.Continuation
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine that app.posts.viewmodel.UriResetCoroutine launches once the voice clip was
 * stopped and its uri cleared: no post stays selected in the view model's selection state. The
 * continuation handed in is not used (its caller passes null).
 */
class ResetSelectionCoroutine(
    private val viewModel: PostFeedViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.selectedState.value
        viewModel.setState(state.copy(posts = state.posts.map { it.copy(selected = false) }.toPersistentList()))
    }
}
