package app.content

import app.events.Idle
import feed.CaptionSent
import com.prinovio.loki.domain.core.ServiceResult

suspend fun PostFeedViewModel.submitPostCaptionCoroutine(postId: String) {
  // Nothing to do while the action state is already Idle
  if (uiState.value.actionState == Idle) return

  // Setting Idle before the request makes a repeated call return at the guard above while this one
  // is suspended.
  setState(
    actionState = Idle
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
