package saved

import com.prinovio.loki.domain.contents.model.SavedPostsResult
import com.prinovio.loki.domain.core.ServiceResult

/**
 * The saved posts as a group (app/content LoadSavedPosts, LoadCheckedPosts): the last page loaded,
 * the posts with their selection, whether the unbookmarking runs, and the last failure.
 */
data class SavedPostsGroupState(
    val savedPosts: SavedPostsResult? = null,
    val items: List<PostSelection> = emptyList(),
    val isLoading: Boolean = false,
    val failure: ServiceResult.Failure? = null,
)

/** One saved post and whether the user ticked it. */
data class PostSelection(val postId: String, val selected: Boolean)

/** The ticked posts were unbookmarked; [count] of them. */
data class UnbookmarkedSideEffect(val count: Int)
