/*
 * Adds a refreshed batch of posts to those already loaded, doing nothing when the post service
 * isn't scheduled or the UI is still initial.
 */
package app.profile2

import app.characters.PostsEmpty
import app.characters.PostsLoaded
import app.events.LoadingFinished
import app.events.LoadingStarted
import app.util.plusItems
import com.prinovio.loki.domain.core.onFailure
import com.prinovio.loki.domain.core.onSuccess
import kotlinx.coroutines.flow.update

internal suspend fun CharacterProfileViewModel.refreshCharacterPosts() {
    if (!postService.scheduled || uiState.isInitialState()) {
        return
    }
    setContent(LoadingStarted)
    postService.refresh().onSuccess {
        mutableDetails.update { posts ->
            when (posts) {
                is PostsLoaded -> PostsLoaded(
                    posts = posts.plusItems(it.data.toList())
                )

                // An empty post list stays empty, so the refreshed items are not kept in that
                // case.
                PostsEmpty -> posts
            }
        }
        setContent(LoadingFinished)
    }.onFailure {
        setError(it)
    }
}
