package feed

/**
 * By default the first post is focused and no comment is focused.
 */
data class PostsFeedScreenState(
  val focusScheduledCommentId: String? = null,
  val focusScheduledChildCommentId: String? = null,
  val focusPostIndex: Int = 0
)
