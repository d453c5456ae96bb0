package app.result

/**
 * Entry of SavedPostsScreenState.posts. selected records whether this post is chosen.
 */
data class PostPreview(
    // 게시글 ID
    val postId: String,
    // 썸네일 URL
    val thumbnailUrl: String,
    // 선택된 게시글 여부
    val selected: Boolean
)
