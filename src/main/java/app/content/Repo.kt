package app.content

import app.paging.SavedPostPageFetcher
import com.prinovio.loki.domain.contents.model.SavedPostsResult
import com.prinovio.loki.domain.contents.usecase.PostUseCase
import com.prinovio.loki.domain.core.Completion
import com.prinovio.loki.domain.core.ServiceResult

/** What the saved posts' reducers (LoadSavedPosts, LoadCheckedPosts) reach: the posts' use case and the pages of saved posts. */
internal class Repo(
    val postUseCase: PostUseCase,
    val savedPostsLoader: SavedPostPageFetcher,
)

/** Whether a next page of saved posts is there to load. */
internal val SavedPostPageFetcher.hasNext: Boolean
    get() = hasNext()

/** The next page of saved posts. */
@Suppress("UNCHECKED_CAST")
internal suspend fun SavedPostPageFetcher.loadNext(): ServiceResult<SavedPostsResult> =
    peek() as ServiceResult<SavedPostsResult>

/** Unbookmarks the posts of [postIds] at once. */
internal suspend fun PostUseCase.unBookmarkPostGroup(postIds: List<String>): ServiceResult<Completion> =
    unBookmarkPostGroup(ArrayList(postIds))
