/*
 * Looks up a post and publishes its TTS media URI to the view model's selected-character state.
 */
package app.feed2

import android.net.Uri
import app.events.ClearEvent
import app.events.Loading
import com.prinovio.loki.domain.core.ServiceResult

internal suspend fun loadTtsUri(viewModel: FeedViewModel, postId: String) {
    // Loading is set before the request. Only the failure branch issues ClearEvent, and it does so
    // before the failure is reported.
    viewModel.setState(Loading)

    when (val result = viewModel.postUseCase.getPost(postId)) {
        ServiceResult.Loading -> Unit
        is ServiceResult.Success ->
            // A post without a TTS url emits null.
            result.data.ttsMediumUrl?.let { Uri.parse(it) }.also {
                viewModel.selectedCharacterState.emit(it)
            }

        is ServiceResult.Failure -> {
            viewModel.setState(ClearEvent)
            viewModel.setFailure(result)
        }
    }
}
