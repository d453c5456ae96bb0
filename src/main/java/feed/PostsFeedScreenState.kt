package feed

/**
 * By default the first post is focused and no comment is focused.
 */
data class PostsFeedScreenState(
  val focusScheduledCommentId: String? = null,
  val focusScheduledChildCommentId: String? = null,
  val focusPostIndex: Int = 0,
  /** The post shown now, where the screen tracks it. */
  val currentPostId: String? = null,
) {
  /** The page that the post screen opens on: the focused post's. */
  val initialPage: Int get() = focusPostIndex
}
