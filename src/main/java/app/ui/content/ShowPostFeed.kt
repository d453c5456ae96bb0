package app.ui.content

/**
 * Navigate to the post feed with a specific focused post ID.
 *
 * @param focusedPostId The unique identifier of the post to focus in the post feed
 */
data class ShowPostFeed(val focusedPostId: String) : Navigation
