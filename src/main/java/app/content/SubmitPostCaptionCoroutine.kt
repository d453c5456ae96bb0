package app.content

import app.events.ActionPending
import feed.CaptionSent
import com.prinovio.loki.domain.core.ServiceResult

suspend fun PostFeedViewModel.submitPostCaptionCoroutine(postId: String) {
  // Nothing to do while a caption request is already pending
  if (uiState.value.actionState == ActionPending) return

  // Setting ActionPending before the request makes a repeated call return at the guard above while
  // this one is suspended.
  setState(
    actionState = ActionPending
  )

  val result5 = postUseCase.postCaption(
    postId = postId
  )

  when (result5) {
    ServiceResult.Loading -> Unit
    is ServiceResult.Success -> {
      setSuccess(
        action = CaptionSent(
          chatRoomId = result5.data.chatRoomId
        )
      )
    }

    is ServiceResult.Failure -> {
      setFailure(
        failure = result5
      )
    }
  }
}
