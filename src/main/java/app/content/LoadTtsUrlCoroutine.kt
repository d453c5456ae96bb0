/*
 * Sets a Loading state, fetches the post and emits its TTS URL as a Uri to selectedFlow; on
 * failure it clears the action state, then reports the failure.
 */
package app.content

import android.net.Uri
import app.events.ClearEvent
import app.events.Loading
import com.prinovio.loki.domain.core.ServiceResult

suspend fun PostFeedViewModel.loadTtsUrlCoroutine(postId: String) {
  setState(
    actionState = Loading
  )

  val result4 = postUseCase.getPost(
    postId = postId
  )

  when (result4) {
    ServiceResult.Loading -> Unit
    is ServiceResult.Success -> {
      // A post without ttsMediumUrl still emits, as null.
      val uri = result4.data.ttsMediumUrl?.let(Uri::parse)

      selectedFlow.emit(
        value = uri
      )
    }

    is ServiceResult.Failure -> {
      setState(actionState = ClearEvent)

      setFailure(
        failure = result4
      )
    }
  }
}
