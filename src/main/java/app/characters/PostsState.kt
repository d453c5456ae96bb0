package app.characters

import com.prinovio.loki.domain.contents.model.Post

/**
 * The posts part of a character's profile: the posts loaded so far, or none.
 */
sealed interface PostsState {
    companion object {
        /** Until the first page arrives the profile holds no posts. */
        val Loading: PostsState get() = PostsEmpty
    }
}

/** The posts loaded so far, in page order ([posts] is a field: app.profile2.SessionStateLambda reads it from Java). */
data class PostsLoaded(@JvmField val posts: List<Post>) : PostsState

/** No posts: nothing has loaded yet. */
data object PostsEmpty : PostsState
