package app.content

import app.container.StateContext
import app.paging.SavedPostPageFetcher
import com.prinovio.loki.domain.contents.model.Post
import com.prinovio.loki.domain.core.error.model.ServiceError

/**
 * The saved posts' state that the reducers emitSignal (SignalEmitter.kt) and collectSavedPosts
 * (SavedPostsCollector.kt) update: whether a save or a load runs, the posts loaded so far, and the
 * error of the last failed load.
 */
data class SavedPostsState(
    val saving: Boolean = false,
    val loading: Boolean = false,
    val posts: List<Post> = emptyList(),
    val error: ServiceError? = null,
)

/** The state at the moment the reducer runs, with the fields given replaced. */
fun StateContext.copy(
    saving: Boolean = (state as SavedPostsState).saving,
    loading: Boolean = (state as SavedPostsState).loading,
    posts: List<Post> = (state as SavedPostsState).posts,
): SavedPostsState = (state as SavedPostsState).copy(saving = saving, loading = loading, posts = posts)

/** The posts loaded so far. */
val StateContext.posts: List<Post> get() = (state as SavedPostsState).posts

/** The state that shows a failed load's error. */
fun ServiceError.mapToErrorUiState(): SavedPostsState = SavedPostsState(error = this)

/** What collectSavedPosts loads through: the saved posts reducers' repository (LoadSavedPosts'). */
internal typealias SetNicknameState = Repo

/** The pages of saved posts. */
internal val Repo.savedPosts: SavedPostPageFetcher get() = savedPostsLoader

/** The next page of saved posts. */
internal suspend fun SavedPostPageFetcher.load() = loadNext()
