package app.feed2

import android.net.Uri
import app.events.ClearEvent
import app.events.LoadingEvent
import com.prinovio.loki.domain.core.ServiceResult

private suspend fun loadTtsUri(viewModel: FeedViewModel, postId: String) {
    // Loading shows until the request ends. On failure it is cleared before the error is set.
    viewModel.setCurrentCharacter(LoadingEvent)

    when (val result = viewModel.postUseCase.loadTtsUri(postId)) {
        is ServiceResult.Success ->
            // A post without a TTS url emits null.
            result.data.ttsMediumUrl?.let { Uri.parse(it) }.also {
                // Null is emitted too, which clears any earlier uri.
                viewModel.selectedCharacterState.emit(it)
            }

        is ServiceResult.Failure -> {
            viewModel.setCurrentCharacter(ClearEvent)
            viewModel.setFailure(result)
        }
    }
}
